/*
 * A Dagger module for live wallpaper storage. It provides a Room database stored in the file
 * live_wallpapers_db, a DAO obtained from that database, and a repository built from the DAO plus
 * the application context. All three are @Singleton, so within their component they share one
 * database instance.
 */
package com.landetor.core.di.hilt.databases

import android.content.Context
import androidx.room.Room
import com.landetor.core.database.livewallpapers.LiveWallpaperDAO
import com.landetor.core.database.livewallpapers.LiveWallpaperDatabase
import com.landetor.core.database.livewallpapers.repository.LiveWallpaperRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class LiveWallpapersDatabaseModule {

    /**
     * fallbackToDestructiveMigration: a schema version change with no migration recreates the
     * tables empty instead of failing to open.
     */
    @Provides
    @Singleton
    fun provideLiveWallpapersDatabase(
        @ApplicationContext context: Context
    ): LiveWallpaperDatabase = Room.databaseBuilder(
        context, LiveWallpaperDatabase::class.java, "live_wallpapers_db"
    ).fallbackToDestructiveMigration().build()

    /**
     * Dagger binds this method by its return type, LiveWallpaperDAO, not by its name. Because the
     * DAO comes from the injected database, it works on that same database.
     */
    @Provides
    @Singleton
    fun provideLiveWallpaperCategoryDao(liveWallpaperDatabase: LiveWallpaperDatabase): LiveWallpaperDAO = liveWallpaperDatabase.getLiveWallpaperDao()

    /**
     * The return type is inferred as LiveWallpaperRepository, which is the binding key. The
     * application context keeps this long-lived object from holding an activity.
     */
    @Provides
    @Singleton
    fun provideLiveWallpapersRepository(
        @ApplicationContext context: Context,
        liveWallpaperDAO: LiveWallpaperDAO
    ) = LiveWallpaperRepository(context, liveWallpaperDAO)
}
