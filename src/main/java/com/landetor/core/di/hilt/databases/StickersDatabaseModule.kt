/*
 * Builds the stickers Room database once and passes it down a chain: database to DAO to
 * repository, with the repository also taking the application context.
 */
package com.landetor.core.di.hilt.databases

import android.content.Context
import androidx.room.Room
import com.landetor.core.database.stickers.StickersDAO
import com.landetor.core.database.stickers.StickersDatabase
import com.landetor.core.database.stickers.repository.StickersRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class StickersDatabaseModule {

    /**
     * If the schema version changes without a migration, Room drops and recreates the tables
     * instead of failing to open, so saved stickers are lost.
     */
    @Provides
    @Singleton
    fun provideStickersDatabase(
        @ApplicationContext context: Context
    ): StickersDatabase = Room.databaseBuilder(
        context, StickersDatabase::class.java, "stickers_db"
    ).fallbackToDestructiveMigration().build()

    @Provides
    @Singleton
    fun provideStickersDao(stickersDatabase: StickersDatabase) = stickersDatabase.getStickersDao()

    @Provides
    @Singleton
    fun provideStickersRepository(
        @ApplicationContext context: Context,
        stickersDAO: StickersDAO
    ) = StickersRepository(context, stickersDAO)
}
