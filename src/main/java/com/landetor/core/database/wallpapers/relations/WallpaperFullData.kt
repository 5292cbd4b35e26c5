/*
 * Combines a wallpaper with its favorites row, matched on wallpaperId. The favorites row is null
 * when none exists for that wallpaper.
 */
package com.landetor.core.database.wallpapers.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.database.wallpapers.entity.Wallpaper
import com.landetor.core.database.wallpapers.entity.WallpaperFavorites

data class WallpaperFullData(
    @Embedded
    val wallpaper: Wallpaper,
    @Relation(parentColumn = "id", entityColumn = "wallpaperId")
    val wallpaperFavorites: WallpaperFavorites?
)
