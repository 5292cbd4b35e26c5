/*
 * One row per wallpaper id; getFavorites includes a wallpaper when this row exists, whatever its
 * nullable flag holds.
 */
package com.landetor.core.database.livewallpapers.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "live_wallpaper_favorite_table")
data class LiveWallpaperFavorites(
    @PrimaryKey
    var liveWallpaperId: String,
    var favorite: Boolean?
)
