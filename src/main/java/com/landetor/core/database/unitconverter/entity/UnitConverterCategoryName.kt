package com.landetor.core.database.unitconverter.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "category_names")
data class UnitConverterCategoryName(
    var language: String,
    var catId: String?,
    var catName: String?
) {
    // Filled by SQLite on insert (AUTOINCREMENT); the DAO sets it when it reads a row back.
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
}
