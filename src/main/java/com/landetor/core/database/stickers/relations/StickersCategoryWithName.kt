/*
 * Room result that pairs an embedded sticker category name row with the StickerPack whose id
 * equals that row's catNameId.
 */
package com.landetor.core.database.stickers.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.database.stickers.entity.StickerCategoryName
import com.landetor.core.database.stickers.entity.StickerPack

data class StickersCategoryWithName(
    @Embedded
    val catName: StickerCategoryName,
    @Relation(parentColumn = "catNameId", entityColumn = "id")
    val category: StickerPack
)
