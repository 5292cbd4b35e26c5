/*
 * Room row for one unit converter category, keyed by its string id, with an image, a unit count, a
 * colour and a sort position.
 */
package com.landetor.core.database.unitconverter.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "category_table")
data class UnitConverterCategory(
    @PrimaryKey
    var id: String,
    var image_url: String,
    var number_of_units: Int,
    var category_color: String,
    var sorting_order: Int
)
