/*
 * Combines a category name row with the wallpaper category whose id equals that row's catId; Room
 * loads the category in a separate query.
 */
package com.landetor.core.database.wallpapers.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.database.wallpapers.entity.WallpaperCategory
import com.landetor.core.database.wallpapers.entity.WallpaperCategoryName

data class WallpaperFullCategoryData(
    @Embedded
    val catName: WallpaperCategoryName,
    @Relation(parentColumn = "catId", entityColumn = "id")
    val category: WallpaperCategory
)
