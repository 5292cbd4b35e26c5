/*
 * Declares the stickers Room database at schema version 1 with five tables, one for each listed
 * entity, and exposes StickersDAO as its only DAO. No schema JSON is exported.
 */
package com.landetor.core.database.stickers

import androidx.room.Database
import androidx.room.RoomDatabase
import com.landetor.core.database.stickers.entity.Sticker
import com.landetor.core.database.stickers.entity.StickerCategoryName
import com.landetor.core.database.stickers.entity.StickerPack
import com.landetor.core.database.stickers.entity.StickerPackAdded
import com.landetor.core.database.stickers.entity.StickerUnlockedCategories

@Database(
    entities = [
        StickerPack::class,
        StickerCategoryName::class,
        Sticker::class,
        StickerUnlockedCategories::class,
        StickerPackAdded::class
    ],
    version = 1,
    exportSchema = false
)
abstract class StickersDatabase : RoomDatabase() {
    abstract fun getStickersDao(): StickersDAO
}
