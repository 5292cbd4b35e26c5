package com.landetor.core.database.classicalmusic.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "category_names_cm")
data class SongCategoryName(
    var language: String,
    var catNameId: String?,
    var catName: String?
) {
    // Filled by SQLite on insert (AUTOINCREMENT); the DAO sets it when it reads a row back.
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
}
