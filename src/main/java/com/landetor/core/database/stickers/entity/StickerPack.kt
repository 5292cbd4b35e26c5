/*
 * A pack row in category_table_stickers. Its order column needs backquotes in SQL, since ORDER is
 * a keyword.
 */
package com.landetor.core.database.stickers.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "category_table_stickers")
data class StickerPack(
    @PrimaryKey
    var id: String,
    var package_link: String,
    var image_url: String,
    var number_of_items: Int,
    var lock_type: Int,
    var order: Int
)
