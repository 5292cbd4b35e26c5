/*
 * Joins a wallpaper row to its favorites row, matched on liveWallpaperId; liveWallpaperFavorites
 * is null when the wallpaper has no such row.
 */
package com.landetor.core.database.livewallpapers.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.database.livewallpapers.entity.LiveWallpaper
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperFavorites

data class LiveWallpaperFullData(
    @Embedded
    val liveWallpaper: LiveWallpaper,
    @Relation(parentColumn = "id", entityColumn = "liveWallpaperId")
    val liveWallpaperFavorites: LiveWallpaperFavorites?
)
