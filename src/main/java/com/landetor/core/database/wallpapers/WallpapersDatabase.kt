/*
 * Room database that holds wallpapers, their categories and names, favorites and category lock
 * state in five tables at schema version 1. getWallpapersCategoryDao is the only accessor it
 * declares, and WallpapersDatabase_Impl gives it a body.
 */
package com.landetor.core.database.wallpapers

import androidx.room.Database
import androidx.room.RoomDatabase
import com.landetor.core.database.wallpapers.entity.Wallpaper
import com.landetor.core.database.wallpapers.entity.WallpaperCategory
import com.landetor.core.database.wallpapers.entity.WallpaperCategoryLockState
import com.landetor.core.database.wallpapers.entity.WallpaperCategoryName
import com.landetor.core.database.wallpapers.entity.WallpaperFavorites

@Database(
    entities = [
        WallpaperCategory::class,
        WallpaperCategoryName::class,
        Wallpaper::class,
        WallpaperFavorites::class,
        WallpaperCategoryLockState::class
    ],
    version = 1,
    exportSchema = false
)
abstract class WallpapersDatabase : RoomDatabase() {
    abstract fun getWallpapersCategoryDao(): WallpapersCategoryDAO
}
