package com.landetor.core.database.livewallpapers.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperUnlockedCategories

/**
 * unlockedCategory is non-null once the user has unlocked the category.
 */
data class LWCategoryFullData(
    @Embedded
    val catName: LWCategoryWithName,
    @Relation(parentColumn = "catNameId", entityColumn = "unlockedCatId")
    val unlockedCategory: LiveWallpaperUnlockedCategories?
)
