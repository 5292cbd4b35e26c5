/*
 * Room database that holds the four unit converter tables at schema version 1 without exporting a
 * schema file. getCategoryDao is its only accessor for reading and writing them.
 */
package com.landetor.core.database.unitconverter

import androidx.room.Database
import androidx.room.RoomDatabase
import com.landetor.core.database.unitconverter.entity.UnitConverterCategory
import com.landetor.core.database.unitconverter.entity.UnitConverterCategoryName
import com.landetor.core.database.unitconverter.entity.UnitEntity
import com.landetor.core.database.unitconverter.entity.UnitNameEntity

@Database(
    entities = [
        UnitConverterCategory::class,
        UnitConverterCategoryName::class,
        UnitEntity::class,
        UnitNameEntity::class
    ],
    version = 1,
    exportSchema = false
)
abstract class UnitConverterDatabase : RoomDatabase() {
    abstract fun getCategoryDao(): UnitConverterCategoryDAO
}
