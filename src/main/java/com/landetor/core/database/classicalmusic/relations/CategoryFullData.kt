package com.landetor.core.database.classicalmusic.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.database.classicalmusic.entity.ClassicalMusicUnlockedCategories

/**
 * unlockedCategory is non-null once the user has unlocked the category.
 */
data class CategoryFullData(
    @Embedded
    val catName: CMCategoryWithName,
    @Relation(parentColumn = "catNameId", entityColumn = "unlockedCatId")
    val unlockedCategory: ClassicalMusicUnlockedCategories?
)
