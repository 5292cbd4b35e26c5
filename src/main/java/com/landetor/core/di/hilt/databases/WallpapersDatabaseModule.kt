/*
 * Wires the wallpapers store: a Room database in the file wallpapers_db, a category DAO read from
 * that database, and a repository built from the application context and the DAO. Each of the
 * three is held once per singleton component.
 */
package com.landetor.core.di.hilt.databases

import android.content.Context
import androidx.room.Room
import com.landetor.core.database.wallpapers.WallpapersCategoryDAO
import com.landetor.core.database.wallpapers.WallpapersDatabase
import com.landetor.core.database.wallpapers.repository.WallpapersRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class WallpapersDatabaseModule {

    /**
     * fallbackToDestructiveMigration: a schema version change with no migration recreates the
     * tables empty instead of failing to open.
     */
    @Provides
    @Singleton
    fun provideWallpapersDatabase(
        @ApplicationContext context: Context
    ): WallpapersDatabase = Room.databaseBuilder(
        context, WallpapersDatabase::class.java, "wallpapers_db"
    ).fallbackToDestructiveMigration().build()

    /**
     * The DAO comes from the singleton database, so every injected WallpapersCategoryDAO works on
     * one database instance.
     */
    @Provides
    @Singleton
    fun provideWallpaperCategoryDao(wallpapersDatabase: WallpapersDatabase): WallpapersCategoryDAO = wallpapersDatabase.getWallpapersCategoryDao()

    /**
     * The return type is inferred as WallpapersRepository, so changing the constructor call
     * changes the bound type.
     */
    @Provides
    @Singleton
    fun provideWallpapersRepository(
        @ApplicationContext context: Context,
        wallpapersCategoryDAO: WallpapersCategoryDAO
    ) = WallpapersRepository(context, wallpapersCategoryDAO)
}
