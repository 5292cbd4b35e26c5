package com.landetor.core.database.livewallpapers.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "category_names")
data class LiveWallpaperCategoryName(
    var language: String,
    var catNameId: String?,
    var catName: String?
) {
    // Filled by SQLite on insert (AUTOINCREMENT); the DAO sets it when it reads a row back.
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
}
