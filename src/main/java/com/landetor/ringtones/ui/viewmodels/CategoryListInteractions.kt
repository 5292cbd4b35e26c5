package com.landetor.ringtones.ui.viewmodels

import androidx.lifecycle.LiveData
import com.landetor.core.database.ringtones.relations.CategoryFullData

/**
 * What CategoryListAdapter needs from the screen's view model (Home tab categories and the most
 * popular categories of Search).
 */
interface CategoryListInteractions {
    fun onCategoryClicked(category: CategoryFullData)
    fun isUserPremium(): LiveData<Boolean>
}
