/*
 * Room row for one wallpaper, keyed by its string id and tied to a category through categoryID.
 * Its sorting_order decides the order of the DAO's ascending wallpaper lists.
 */
package com.landetor.core.database.wallpapers.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "wallpaper_table")
data class Wallpaper(
    @PrimaryKey
    var id: String,
    var categoryID: String,
    var name: String,
    var preview_image_url: String,
    var full_image_url: String,
    var licence: String,
    var licence_url: String,
    var author: String,
    var author_url: String,
    var sorting_order: Int
)
