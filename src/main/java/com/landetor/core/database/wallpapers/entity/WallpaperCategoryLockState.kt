/*
 * Holds one row per category id, and the row's presence alone counts as locked in
 * isCategoryLocked.
 */
package com.landetor.core.database.wallpapers.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "category_lock_state")
data class WallpaperCategoryLockState(
    @PrimaryKey
    var catId: String,
    var isLocked: Boolean
)
