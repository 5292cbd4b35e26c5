/*
 * Wires the ringtones store: one Room database file, its category DAO taken from that database,
 * and a repository built from the application context and that DAO. Each of the three is kept once
 * per singleton component.
 */
package com.landetor.core.di.hilt.databases

import android.content.Context
import androidx.room.Room
import com.landetor.core.database.ringtones.CategoryDAO
import com.landetor.core.database.ringtones.RingtonesDatabase
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class RingtonesDatabaseModule {

    /**
     * fallbackToDestructiveMigration: a schema version change with no migration recreates the
     * tables empty instead of failing to open.
     */
    @Provides
    @Singleton
    fun provideRingtonesDatabase(
        @ApplicationContext context: Context
    ): RingtonesDatabase = Room.databaseBuilder(
        context, RingtonesDatabase::class.java, "ringtones_db"
    ).fallbackToDestructiveMigration().build()

    /**
     * The DAO comes from the singleton database, so every injected CategoryDAO works on the same
     * database instance.
     */
    @Provides
    @Singleton
    fun provideCategoryDao(ringtonesDatabase: RingtonesDatabase): CategoryDAO = ringtonesDatabase.getCategoryDao()

    /**
     * The return type is inferred as RingtonesRepository. The context passed is the application
     * one, not an activity's.
     */
    @Provides
    @Singleton
    fun provideRingtonesRepository(
        @ApplicationContext context: Context,
        categoryDAO: CategoryDAO
    ) = RingtonesRepository(context, categoryDAO)
}
