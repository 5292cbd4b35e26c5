package com.landetor.ringtones.ui.viewevent

import com.landetor.core.database.ringtones.relations.CategoryFullData

/**
 * Events from a category list row to the screen that shows the list. The only event opens the
 * tapped category, so the screens match it with a single branch.
 */
sealed class CategoryListViewEvent {
    data class OpenCategoryRingtones(val category: CategoryFullData) : CategoryListViewEvent()
}
