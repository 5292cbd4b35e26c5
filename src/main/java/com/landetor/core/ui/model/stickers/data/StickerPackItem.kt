package com.landetor.core.ui.model.stickers.data

/**
 * A sticker pack as its list shows it; unlocked is true when an unlock row exists.
 */
data class StickerPackItem(
    val id: String?,
    val package_link: String?,
    val name: String,
    val image_url: String?,
    val lock_type: Int,
    val number_of_items: Int,
    val order: Int,
    val unlocked: Boolean
)
