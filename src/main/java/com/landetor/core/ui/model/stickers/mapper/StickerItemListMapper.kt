/*
 * Converts an observed list of Sticker entities into StickerItem values, keeping each id and
 * passing its image URL through Utils.returnImageUrlForPreview. The list is rebuilt on every
 * emission of the source LiveData.
 */
package com.landetor.core.ui.model.stickers.mapper

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.landetor.core.database.stickers.entity.Sticker
import com.landetor.core.mapper.Mapper
import com.landetor.core.ui.model.stickers.data.StickerItem
import com.landetor.core.utils.Utils

class StickerItemListMapper : Mapper<LiveData<List<Sticker>>, LiveData<List<StickerItem>>> {

    override suspend fun map(from: LiveData<List<Sticker>>): LiveData<List<StickerItem>> {
        return from.map { items -> items.map {
            StickerItem(it.id, Utils.returnImageUrlForPreview(it.image_url))

        } }
    }
}
