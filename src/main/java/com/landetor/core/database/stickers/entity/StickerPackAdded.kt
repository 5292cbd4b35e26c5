/*
 * Marks a pack id as added, one row per id, as read by isStickerPackAdded.
 */
package com.landetor.core.database.stickers.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sticker_pack_added")
data class StickerPackAdded(
    @PrimaryKey
    var addedCatId: String
)
