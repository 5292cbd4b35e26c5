package com.landetor.core.ui.model.classicalmusic.data

/**
 * A classical-music category as its list shows it; unlocked is true when an unlock row exists.
 */
data class CategoryCMItem(
    val id: String?,
    val image_url: String?,
    val lock_type: Int,
    val number_of_songs: Int,
    val category_color: String?,
    val sorting_order: Int,
    val name: String,
    val unlocked: Boolean
)
