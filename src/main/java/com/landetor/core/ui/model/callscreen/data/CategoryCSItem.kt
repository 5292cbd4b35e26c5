package com.landetor.core.ui.model.callscreen.data

/**
 * A call-screen category as its list shows it, like CategoryLWItem for live wallpapers; unlocked
 * is true once the user has unlocked it.
 */
data class CategoryCSItem(
    var id: String,
    var image_url: String,
    var lock_type: Int,
    var number_of_callscreens: Int,
    var category_color: String,
    var sorting_order: Int,
    var name: String,
    var unlocked: Boolean
)
