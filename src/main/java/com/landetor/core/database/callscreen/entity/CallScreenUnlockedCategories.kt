/*
 * A category id in this table means the user has unlocked that category.
 */
package com.landetor.core.database.callscreen.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "unlocked_categories")
data class CallScreenUnlockedCategories(
    @PrimaryKey
    var unlockedCatId: String
)
