package com.landetor.core.ui.model.classicalmusic.data

/**
 * A classical-music song as its list shows it; favorite is null when no favorite row exists.
 */
data class SongItem(
    val id: String?,
    val categoryID: String?,
    val name: String?,
    val song_url: String?,
    val image_url: String?,
    val licence: String?,
    val licence_url: String?,
    val author: String?,
    val author_url: String?,
    val bio: String?,
    val compositor: String?,
    val sorting_order: Int,
    val favorite: Boolean?
)
