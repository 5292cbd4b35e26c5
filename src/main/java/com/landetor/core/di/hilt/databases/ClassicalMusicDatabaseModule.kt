/*
 * Builds the classical music Room database once and passes it down a chain: database to DAO to
 * repository, with the repository also given the application context.
 */
package com.landetor.core.di.hilt.databases

import android.content.Context
import androidx.room.Room
import com.landetor.core.database.classicalmusic.ClassicalMusicDAO
import com.landetor.core.database.classicalmusic.ClassicalMusicDatabase
import com.landetor.core.database.classicalmusic.repository.ClassicalMusicRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class ClassicalMusicDatabaseModule {

    /**
     * If the schema version changes without a migration, Room drops and recreates the tables
     * instead of failing to open, so stored rows are lost.
     */
    @Provides
    @Singleton
    fun provideClassicalMusicDatabase(
        @ApplicationContext context: Context
    ): ClassicalMusicDatabase = Room.databaseBuilder(
        context, ClassicalMusicDatabase::class.java, "classical_music_db"
    ).fallbackToDestructiveMigration().build()

    @Provides
    @Singleton
    fun provideCategoryDao(classicalMusicDatabase: ClassicalMusicDatabase) = classicalMusicDatabase.getCategoryDao()

    /**
     * Hilt fills songsDao by its ClassicalMusicDAO type from the bindings it can see.
     */
    @Provides
    @Singleton
    fun provideClassicalMusicRepository(
        @ApplicationContext context: Context,
        songsDao: ClassicalMusicDAO
    ) = ClassicalMusicRepository(context, songsDao)
}
