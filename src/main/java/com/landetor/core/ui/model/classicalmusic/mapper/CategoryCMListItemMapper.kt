/*
 * Turns a LiveData list of categories, each joined with its name and an optional unlock record,
 * into a LiveData list of flat CategoryCMItem values. androidx.lifecycle.map redoes the conversion
 * on every source emission.
 */
package com.landetor.core.ui.model.classicalmusic.mapper

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.landetor.core.database.classicalmusic.relations.CategoryFullData
import com.landetor.core.mapper.Mapper
import com.landetor.core.ui.model.classicalmusic.data.CategoryCMItem

class CategoryCMListItemMapper : Mapper<LiveData<List<CategoryFullData>>, LiveData<List<CategoryCMItem>>> {
    override suspend fun map(from: LiveData<List<CategoryFullData>>): LiveData<List<CategoryCMItem>> {
        // unlocked is true exactly when an unlock record is joined. If the name value is null,
        // toString gives the text "null".
        return from.map { list ->
            list.map { item ->
                CategoryCMItem(
                    item.catName.category.id,
                    item.catName.category.image_url,
                    item.catName.category.lock_type,
                    item.catName.category.number_of_songs,
                    item.catName.category.category_color,
                    item.catName.category.sorting_order,
                    item.catName.catName.catName.toString(),
                    item.unlockedCategory != null)
            }
        }
    }
}
