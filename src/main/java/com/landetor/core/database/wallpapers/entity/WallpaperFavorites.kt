/*
 * Holds one row per wallpaper id, and any such row puts the wallpaper in getFavorites, whatever
 * favorite holds.
 */
package com.landetor.core.database.wallpapers.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "wallpaper_favorite_table")
data class WallpaperFavorites(
    @PrimaryKey
    var wallpaperId: String,
    var favorite: Boolean?
)
