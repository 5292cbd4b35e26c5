/*
 * Thin layer over LiveWallpaperDAO: it passes the lock_type 2 lookup through unchanged and turns a
 * joined category row into a CategoryLWItem for the UI model.
 */
package com.landetor.core.database.livewallpapers.repository

import android.content.Context
import com.landetor.core.database.livewallpapers.LiveWallpaperDAO
import com.landetor.core.ui.model.livewallpapers.data.CategoryLWItem

class LiveWallpaperRepository(val context: Context, val liveWallpaperDAO: LiveWallpaperDAO) {

    /**
     * Null when no category has lock_type 2.
     */
    suspend fun getFirstCatIDForUnlockingOnVideo(): String? = liveWallpaperDAO.getFirstCatIDForUnlockingOnVideo()

    /**
     * The category in appLocalization (else English) as a list item; unlocked is true once the
     * user has unlocked it.
     */
    suspend fun getCategoryById(categoryID: String, appLocalization: String): CategoryLWItem {
        // Name row for the category in appLocalization or English, whichever has the higher id.
        val data = liveWallpaperDAO.getCategoryById(categoryID, appLocalization)
        // The category comes from the relation that matches catNameId to category_table.id.
        val category = data.catName.category
        // catName is nullable, so toString() yields the text "null" for a row without a name.
        return CategoryLWItem(
            category.id,
            category.image_url,
            category.lock_type,
            category.number_of_wallpapers,
            category.category_color,
            category.sorting_order,
            data.catName.catName.catName.toString(),
            data.unlockedCategory != null
        )
    }
}
