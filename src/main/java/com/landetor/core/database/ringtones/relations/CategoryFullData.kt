package com.landetor.core.database.ringtones.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.database.ringtones.entity.Category
import com.landetor.core.database.ringtones.entity.CategoryName

/**
 * A category name row with its category. Sorted ascending by sorting_order, so featured
 * categories (-1000) come first.
 */
data class CategoryFullData(
    @Embedded
    val catName: CategoryName,
    @Relation(parentColumn = "catId", entityColumn = "id")
    val category: Category
) : Comparable<CategoryFullData> {
    override fun compareTo(other: CategoryFullData): Int =
        category.sorting_order.compareTo(other.category.sorting_order)
}
