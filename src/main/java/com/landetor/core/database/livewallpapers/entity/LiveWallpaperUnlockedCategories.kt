/*
 * Single-column table of category ids, joined by LWCategoryFullData and checked by
 * isCategoryLocked.
 */
package com.landetor.core.database.livewallpapers.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "unlocked_categories")
data class LiveWallpaperUnlockedCategories(
    @PrimaryKey
    var unlockedCatId: String
)
