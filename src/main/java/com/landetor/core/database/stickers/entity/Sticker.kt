/*
 * A sticker row keyed by id; getAllStickersByCatId sorts the stickers in a category by
 * sorting_order.
 */
package com.landetor.core.database.stickers.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sticker_table")
data class Sticker(
    @PrimaryKey
    var id: String,
    var categoryID: String,
    var image_url: String,
    var sorting_order: Int
)
