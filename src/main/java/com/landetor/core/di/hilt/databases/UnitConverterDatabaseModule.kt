/*
 * Builds the unit converter Room database once and passes it down a chain: database to category
 * DAO to repository, with the repository also taking the application context. All three are single
 * shared instances.
 */
package com.landetor.core.di.hilt.databases

import android.content.Context
import androidx.room.Room
import com.landetor.core.database.unitconverter.UnitConverterCategoryDAO
import com.landetor.core.database.unitconverter.UnitConverterDatabase
import com.landetor.core.database.unitconverter.repository.UnitConverterRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class UnitConverterDatabaseModule {

    /**
     * If the schema version changes without a migration, Room drops and recreates the tables
     * instead of failing to open, so stored categories are lost.
     */
    @Provides
    @Singleton
    fun provideUnitConverterDatabase(
        @ApplicationContext context: Context
    ): UnitConverterDatabase = Room.databaseBuilder(
        context, UnitConverterDatabase::class.java, "unit_converter_db"
    ).fallbackToDestructiveMigration().build()

    @Provides
    @Singleton
    fun provideUnitConverterCategoryDao(unitConverterDatabase: UnitConverterDatabase) = unitConverterDatabase.getCategoryDao()

    @Provides
    @Singleton
    fun provideUnitConverterRepository(
        @ApplicationContext context: Context,
        categoryDAO: UnitConverterCategoryDAO
    ) = UnitConverterRepository(context, categoryDAO)
}
