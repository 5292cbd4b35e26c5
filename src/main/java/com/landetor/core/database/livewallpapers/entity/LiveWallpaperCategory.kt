/*
 * Room row for one category, keyed by id; the DAO rewrites lock_type and sorting_order in place.
 */
package com.landetor.core.database.livewallpapers.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "category_table")
data class LiveWallpaperCategory(
    @PrimaryKey
    var id: String,
    var image_url: String,
    var lock_type: Int,
    var number_of_wallpapers: Int,
    var category_color: String,
    var sorting_order: Int
)
