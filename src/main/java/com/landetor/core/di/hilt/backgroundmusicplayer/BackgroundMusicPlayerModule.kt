package com.landetor.core.di.hilt.backgroundmusicplayer

import android.content.Context
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.landetor.core.database.classicalmusic.repository.ClassicalMusicRepository
import com.landetor.core.exoplayer.foregroundplayer.MusicSource
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

/**
 * The player, data sources and songs of ForegroundMusicService (the background classical music
 * player).
 */
@Module
class BackgroundMusicPlayerModule {

    @Provides
    @Singleton
    fun provideAudioAttributes(): AudioAttributes = AudioAttributes.Builder()
        .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
        .setUsage(C.USAGE_MEDIA)
        .build()

    /**
     * The player takes audio focus (it pauses while another app plays) and pauses when the
     * headphones are unplugged.
     */
    @Provides
    @Singleton
    fun provideBackgroundExoPlayer(
        @ApplicationContext context: Context,
        audioAttributes: AudioAttributes
    ): SimpleExoPlayer = SimpleExoPlayer.Builder(context)
        .setAudioAttributes(audioAttributes, true)
        .setHandleAudioBecomingNoisy(true)
        .build()

    /** Reads http(s), file and asset URIs. */
    @Provides
    @Singleton
    fun provideDateSourceFactory(
        @ApplicationContext context: Context
    ): DefaultDataSourceFactory = DefaultDataSourceFactory(context)

    @Provides
    @Singleton
    fun provideMusicSource(
        @ApplicationContext context: Context,
        classicalMusicRepository: ClassicalMusicRepository
    ): MusicSource = MusicSource(classicalMusicRepository)
}
