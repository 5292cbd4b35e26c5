/*
 * Room database over the five live wallpaper tables at schema version 1, with no schema file
 * exported; LiveWallpaperDatabase_Impl implements it, creating and checking the tables and handing
 * out the DAO.
 */
package com.landetor.core.database.livewallpapers

import androidx.room.Database
import androidx.room.RoomDatabase
import com.landetor.core.database.livewallpapers.entity.LiveWallpaper
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperCategory
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperCategoryName
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperFavorites
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperUnlockedCategories

@Database(
    entities = [
        LiveWallpaperCategory::class,
        LiveWallpaperCategoryName::class,
        LiveWallpaper::class,
        LiveWallpaperFavorites::class,
        LiveWallpaperUnlockedCategories::class
    ],
    version = 1,
    exportSchema = false
)
abstract class LiveWallpaperDatabase : RoomDatabase() {
    /**
     * Returns the same DAO instance on every call to a given database object.
     */
    abstract fun getLiveWallpaperDao(): LiveWallpaperDAO
}
