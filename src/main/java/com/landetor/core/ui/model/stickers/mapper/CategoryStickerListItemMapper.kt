/*
 * Turns the observed sticker category rows from the database into StickerPackItem values for the
 * UI. LiveData.map redoes the conversion on every emission, so this suspend call only wires up the
 * transformation.
 */
package com.landetor.core.ui.model.stickers.mapper

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.landetor.core.database.stickers.relations.StickersCategoryFullData
import com.landetor.core.mapper.Mapper
import com.landetor.core.ui.model.stickers.data.StickerPackItem

class CategoryStickerListItemMapper :
    Mapper<LiveData<List<StickersCategoryFullData>>, LiveData<List<StickerPackItem>>> {

    override suspend fun map(from: LiveData<List<StickersCategoryFullData>>): LiveData<List<StickerPackItem>> {
        return from.map { items -> items.map {
            // The last flag is true exactly when unlockedCategory is present, and a null nested
            // catName throws here.
            StickerPackItem(
                it.catName.category.id,
                it.catName.category.package_link,
                it.catName.catName.catName!!,
                it.catName.category.image_url,
                it.catName.category.lock_type,
                it.catName.category.number_of_items,
                it.catName.category.order,
                it.unlockedCategory != null
            )
        }}
    }
}
