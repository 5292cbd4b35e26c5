/*
 * Room result shape built from a category name row. The name row is embedded, the category row is
 * attached where its id equals catNameId, and an unlocked-category row is attached where
 * unlockedCatId equals catNameId.
 */
package com.landetor.core.database.callscreen.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.database.callscreen.entity.CallScreenCategory
import com.landetor.core.database.callscreen.entity.CallScreenCategoryName
import com.landetor.core.database.callscreen.entity.CallScreenUnlockedCategories

/**
 * unlockedCategory is non-null once the user has unlocked the category.
 */
data class CallScreenCategoryFullData(
    @Embedded
    val catName: CallScreenCategoryWithName,
    @Relation(parentColumn = "catNameId", entityColumn = "unlockedCatId")
    val unlockedCategory: CallScreenUnlockedCategories?
) {
    data class CallScreenCategoryWithName(
        @Embedded
        val catName: CallScreenCategoryName,
        @Relation(parentColumn = "catNameId", entityColumn = "id")
        val category: CallScreenCategory
    )
}
