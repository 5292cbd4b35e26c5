/*
 * A sticker as a list shows it, with a nullable id and a required preview URL.
 */
package com.landetor.core.ui.model.stickers.data

data class StickerItem(
    val id: String?,
    val previewUrl: String
)
