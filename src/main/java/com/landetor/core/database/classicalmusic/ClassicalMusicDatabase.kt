/*
 * Room database for the classical music tables; Room generates its implementation and the DAO that
 * getCategoryDao returns.
 */
package com.landetor.core.database.classicalmusic

import androidx.room.Database
import androidx.room.RoomDatabase
import com.landetor.core.database.classicalmusic.entity.ClassicalMusicUnlockedCategories
import com.landetor.core.database.classicalmusic.entity.Song
import com.landetor.core.database.classicalmusic.entity.SongCategory
import com.landetor.core.database.classicalmusic.entity.SongCategoryName
import com.landetor.core.database.classicalmusic.entity.SongFavorites

/**
 * Changing a listed entity needs a higher version and a migration, since Room checks the stored
 * schema when it opens the database.
 */
@Database(
    entities = [
        SongCategory::class,
        SongCategoryName::class,
        Song::class,
        ClassicalMusicUnlockedCategories::class,
        SongFavorites::class
    ],
    version = 1,
    exportSchema = false
)
abstract class ClassicalMusicDatabase : RoomDatabase() {
    abstract fun getCategoryDao(): ClassicalMusicDAO
}
