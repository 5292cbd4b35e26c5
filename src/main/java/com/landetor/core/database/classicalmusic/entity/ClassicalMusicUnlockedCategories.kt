/*
 * A category id in this table means that classical music category is unlocked.
 */
package com.landetor.core.database.classicalmusic.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "unlocked_categories_cm")
data class ClassicalMusicUnlockedCategories(
    @PrimaryKey
    var unlockedCatId: String
)
