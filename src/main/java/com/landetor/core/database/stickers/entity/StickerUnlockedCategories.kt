/*
 * One row per unlocked pack id; its presence drives isCategoryLocked and setCategoriesAsPremium.
 */
package com.landetor.core.database.stickers.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "unlocked_categories_stickers")
data class StickerUnlockedCategories(
    @PrimaryKey
    var unlockedCatId: String
)
