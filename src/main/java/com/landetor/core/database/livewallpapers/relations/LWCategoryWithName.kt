/*
 * Joins a LiveWallpaperCategoryName row to the LiveWallpaperCategory whose id equals its
 * catNameId, and LWCategoryFullData embeds this pair.
 */
package com.landetor.core.database.livewallpapers.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperCategory
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperCategoryName

data class LWCategoryWithName(
    @Embedded
    val catName: LiveWallpaperCategoryName,
    @Relation(parentColumn = "catNameId", entityColumn = "id")
    val category: LiveWallpaperCategory
)
