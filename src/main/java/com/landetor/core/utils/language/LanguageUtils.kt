package com.landetor.core.utils.language

/**
 * The languages the settings screen offers. The list is built once, on the entry screen.
 */
object LanguageUtils {

    private val supportedAppLanguages = ArrayList<Language>()

    fun initSupportedAppLanguages() {
        if (supportedAppLanguages.isNotEmpty()) return
        supportedAppLanguages.add(Language("en", "English"))
        supportedAppLanguages.add(Language("de", "Deutsch"))
        supportedAppLanguages.add(Language("es", "Español"))
        supportedAppLanguages.add(Language("fr", "Français"))
        supportedAppLanguages.add(Language("it", "Italiano"))
        supportedAppLanguages.add(Language("pt", "Português"))
    }

    fun getLanguageList(): List<Language> {
        initSupportedAppLanguages()
        return supportedAppLanguages.toList()
    }
}
