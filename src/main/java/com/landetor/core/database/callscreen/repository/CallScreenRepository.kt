/*
 * Reads call screen categories through CallScreenDAO and flattens the joined name, category and
 * unlock rows into a CategoryCSItem for the UI.
 */
package com.landetor.core.database.callscreen.repository

import android.content.Context
import com.landetor.core.database.callscreen.CallScreenDAO
import com.landetor.core.ui.model.callscreen.data.CategoryCSItem

class CallScreenRepository(val context: Context, val callScreenDAO: CallScreenDAO) {

    suspend fun getFirstCatIDForUnlockingOnVideo(): String? = callScreenDAO.getFirstCatIDForUnlockingOnVideo()

    /**
     * The category in appLocalization (else English) as a list item; unlocked is true once the
     * user has unlocked it.
     */
    suspend fun getCategoryById(categoryID: String, appLocalization: String): CategoryCSItem {
        val data = callScreenDAO.getCategoryById(categoryID, appLocalization)
        val category = data.catName.category
        // unlocked comes only from whether an unlocked-category row matched. A null name becomes
        // the text "null" through toString().
        return CategoryCSItem(
            category.id,
            category.image_url,
            category.lock_type,
            category.number_of_callscreens,
            category.category_color,
            category.sorting_order,
            data.catName.catName.catName.toString(),
            data.unlockedCategory != null
        )
    }
}
