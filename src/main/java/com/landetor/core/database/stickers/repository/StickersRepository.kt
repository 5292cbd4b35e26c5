package com.landetor.core.database.stickers.repository

import android.content.Context
import com.landetor.core.database.stickers.StickersDAO
import com.landetor.core.database.stickers.entity.StickerPack
import com.landetor.core.database.stickers.entity.StickerCategoryName
import com.landetor.core.database.stickers.entity.Sticker
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class StickersRepository @Inject constructor(@ApplicationContext val context: Context, val stickersDAO: StickersDAO) {

    suspend fun insertAllData(
        listOfCategories: ArrayList<StickerPack>,
        listOfCategoryNames: ArrayList<StickerCategoryName>,
        listOfStickers: ArrayList<Sticker>
    ) = stickersDAO.insertAllData(listOfCategories, listOfCategoryNames, listOfStickers)

    suspend fun deleteAllData() = stickersDAO.deleteAllData()
}
