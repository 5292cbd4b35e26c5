/*
 * Combines a category name row with the category whose id equals that row's catId. Room loads the
 * category separately, and it is null when no row matches.
 */
package com.landetor.core.database.unitconverter.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.database.unitconverter.entity.UnitConverterCategory
import com.landetor.core.database.unitconverter.entity.UnitConverterCategoryName

data class UnitConverterCategoryFullData(
    @Embedded
    val catName: UnitConverterCategoryName,
    @Relation(parentColumn = "catId", entityColumn = "id")
    val category: UnitConverterCategory?
)
