/*
 * A row in category_lock_state keyed by catId, with isLocked stored as an integer.
 */
package com.landetor.core.database.ringtones.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "category_lock_state")
data class CategoryLockState(
    @PrimaryKey
    var catId: String,
    var isLocked: Boolean
)
