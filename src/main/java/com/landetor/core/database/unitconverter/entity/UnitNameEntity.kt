package com.landetor.core.database.unitconverter.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "unit_names_table")
data class UnitNameEntity(
    var language: String,
    var unit_id: String,
    var unit_name: String?,
    var catId: String?
) {
    // Filled by SQLite on insert (AUTOINCREMENT); the DAO sets it when it reads a row back.
    @PrimaryKey(autoGenerate = true)
    var name_id: Int? = null
}
