package com.landetor.core.database.classicalmusic.repository

import android.content.Context
import com.landetor.core.database.classicalmusic.ClassicalMusicDAO
import com.landetor.core.database.classicalmusic.entity.SongCategory
import com.landetor.core.database.classicalmusic.entity.SongCategoryName
import com.landetor.core.database.classicalmusic.entity.Song
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ClassicalMusicRepository @Inject constructor(@ApplicationContext val context: Context, val classicalMusicDAO: ClassicalMusicDAO) {

    suspend fun insertAllData(
        listOfCategories: ArrayList<SongCategory>,
        listOfCategoryNames: ArrayList<SongCategoryName>,
        listOfSongs: ArrayList<Song>
    ) = classicalMusicDAO.insertAllData(listOfCategories, listOfCategoryNames, listOfSongs)

    suspend fun deleteAllData() = classicalMusicDAO.deleteAllData()
}
