/*
 * A thin suspend layer over WallpapersCategoryDAO. Every method passes its arguments unchanged to
 * the DAO method of the same name and returns that method's result. Any transaction, threading or
 * query rules therefore belong to the DAO. Callers must call these methods from a coroutine, and
 * the methods do no dispatcher switching of their own.
 */
package com.landetor.core.database.wallpapers.repository

import android.content.Context
import com.landetor.core.database.wallpapers.WallpapersCategoryDAO
import com.landetor.core.database.wallpapers.entity.Wallpaper
import com.landetor.core.database.wallpapers.entity.WallpaperCategory
import com.landetor.core.database.wallpapers.entity.WallpaperCategoryName
import com.landetor.core.database.wallpapers.relations.WallpaperFullCategoryData

class WallpapersRepository(val context: Context, val wallpapersCategoryDAO: WallpapersCategoryDAO) {

    /**
     * The three lists go to the DAO together in one call, and the repository does not check,
     * reorder or filter them.
     */
    suspend fun insertAllData(
        listOfCategories: ArrayList<WallpaperCategory>,
        listOfCategoryNames: ArrayList<WallpaperCategoryName>,
        listOfWallpapers: ArrayList<Wallpaper>
    ) = wallpapersCategoryDAO.insertAllData(listOfCategories, listOfCategoryNames, listOfWallpapers)

    suspend fun deleteAllData() = wallpapersCategoryDAO.deleteAllData()

    /**
     * A null from the DAO reaches callers unchanged, so they must handle it.
     */
    suspend fun getFirstCatIDForUnlockingOnVideo(): String? =
        wallpapersCategoryDAO.getFirstCatIDForUnlockingOnVideo()

    suspend fun getCategoryById(categoryID: String, appLocalization: String): WallpaperFullCategoryData =
        wallpapersCategoryDAO.getCategoryById(categoryID, appLocalization)
}
