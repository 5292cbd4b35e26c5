package com.landetor.core.utils.language

/**
 * One language the app offers: its two-letter code (what CHOSEN_LANGUAGE_KEY stores) and its
 * name written in that language.
 */
data class Language(
    val shortName: String,
    val name: String
)
