package com.landetor.core.database.stickers.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "category_names_stickers")
data class StickerCategoryName(
    var language: String,
    var catNameId: String?,
    var catName: String?
) {
    // Filled by SQLite on insert (AUTOINCREMENT); the DAO sets it when it reads a row back.
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
}
