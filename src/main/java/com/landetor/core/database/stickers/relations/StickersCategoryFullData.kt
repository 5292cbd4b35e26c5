package com.landetor.core.database.stickers.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.database.stickers.entity.StickerUnlockedCategories

/**
 * unlockedCategory is non-null once the user has unlocked the pack.
 */
data class StickersCategoryFullData(
    @Embedded
    val catName: StickersCategoryWithName,
    @Relation(parentColumn = "catNameId", entityColumn = "unlockedCatId")
    val unlockedCategory: StickerUnlockedCategories?
)
