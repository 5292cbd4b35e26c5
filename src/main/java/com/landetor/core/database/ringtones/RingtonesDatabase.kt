/*
 * Declares the ringtones Room database at schema version 1 with six tables, one for each listed
 * entity, and exposes CategoryDAO as its only DAO. With exportSchema set to false, no schema JSON
 * is written at build time.
 */
package com.landetor.core.database.ringtones

import androidx.room.Database
import androidx.room.RoomDatabase
import com.landetor.core.database.ringtones.entity.Category
import com.landetor.core.database.ringtones.entity.CategoryLockState
import com.landetor.core.database.ringtones.entity.CategoryName
import com.landetor.core.database.ringtones.entity.PlayedRingtone
import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.database.ringtones.entity.RingtoneFavorites

@Database(
    entities = [
        Category::class,
        CategoryName::class,
        Ringtone::class,
        PlayedRingtone::class,
        RingtoneFavorites::class,
        CategoryLockState::class
    ],
    version = 1,
    exportSchema = false
)
abstract class RingtonesDatabase : RoomDatabase() {
    abstract fun getCategoryDao(): CategoryDAO
}
