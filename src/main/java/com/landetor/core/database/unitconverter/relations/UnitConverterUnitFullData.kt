/*
 * Combines a unit name row with the unit whose id equals its unit_id; the unit is null when no
 * unit row matches.
 */
package com.landetor.core.database.unitconverter.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.database.unitconverter.entity.UnitEntity
import com.landetor.core.database.unitconverter.entity.UnitNameEntity

data class UnitConverterUnitFullData(
    @Embedded
    val unitName: UnitNameEntity,
    @Relation(parentColumn = "unit_id", entityColumn = "id")
    val unit: UnitEntity?
)
