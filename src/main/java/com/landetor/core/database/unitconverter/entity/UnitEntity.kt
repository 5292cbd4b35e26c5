/*
 * Room row for one unit, keyed by its string id and tied to its category through categoryID, with
 * a sort position.
 */
package com.landetor.core.database.unitconverter.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "units_table")
data class UnitEntity(
    @PrimaryKey
    var id: String,
    var categoryID: String,
    var unit_sign: String,
    var primary_unit: Boolean,
    var sorting_order: Int
)
