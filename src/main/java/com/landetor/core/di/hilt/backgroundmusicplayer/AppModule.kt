/*
 * A Dagger module, declared as a Kotlin object so its provider needs no module instance, that
 * binds MusicServiceConnection.
 */
package com.landetor.core.di.hilt.backgroundmusicplayer

import android.content.ComponentName
import android.content.Context
import com.landetor.core.exoplayer.foregroundplayer.ForegroundMusicService
import com.landetor.core.exoplayer.foregroundplayer.MusicServiceConnection
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

/**
 * The application context is used rather than an activity's, so the long-lived connection holds no
 * screen.
 */
@Module
object AppModule {

    /** One connection for the whole app, bound to ForegroundMusicService from the start. */
    @Provides
    @Singleton
    fun provideMusicServiceConnection(
        @ApplicationContext context: Context
    ): MusicServiceConnection = MusicServiceConnection(
        context,
        ComponentName(context, ForegroundMusicService::class.java)
    )
}
