/*
 * Builds two players that stream over HTTP through a disk cache. Each provider builds the same
 * chain: short-buffer load control, HTTP source factory, size-capped cache with its own index
 * database, and a cache source factory that the media source factory reads through. The two differ
 * only in cache folder.
 */
package com.landetor.core.di.hilt.musicplayer

import android.content.Context
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Singleton

@Module
class ExoPlayerModule {
    @Provides
    @Singleton
    fun provideExoPlayer(
        @ApplicationContext context: Context
    ): SimpleExoPlayer {
        // Buffers 1024 to 10240 ms of media, and starts or resumes playback once 1 ms is buffered,
        // favouring a quick start over rebuffer safety.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                1024,
                1024 * 10,
                1,
                1
            ).build()


        // Follows redirects between http and https, which the default factory refuses.
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
            .setAllowCrossProtocolRedirects(true)

        val databaseProvider = ExoDatabaseProvider(context)
        // A SimpleCache locks its folder, so a second instance on the same folder fails. The
        // evictor removes least recently used data beyond 100 × 1024 × 1024 = 104,857,600 bytes.
        val cache = SimpleCache(
            File(context.filesDir, "exo_player_cache"),
            LeastRecentlyUsedCacheEvictor((100 * 1024 * 1024).toLong()), // 100MB
            databaseProvider
        )
        // Reads are served from the cache first; misses are fetched through the HTTP factory.
        val cacheDataSourceFactory =
            CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(
                httpDataSourceFactory
            )

        return SimpleExoPlayer.Builder(context).setLoadControl(loadControl)
            .setMediaSourceFactory(DefaultMediaSourceFactory(cacheDataSourceFactory))
            .build()
    }

    @Provides
    @Singleton
    fun provideExoPlayerForVideo(
        @ApplicationContext context: Context
    ): SimpleExoPlayer {
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                1024,
                1024 * 10,
                1,
                1
            ).build()


        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
            .setAllowCrossProtocolRedirects(true)

        val databaseProvider = ExoDatabaseProvider(context)
        // This is a separate folder from the audio player's, so the two caches never contend for
        // one lock.
        val cache = SimpleCache(
            File(context.filesDir, "exo_player_cache_video"),
            LeastRecentlyUsedCacheEvictor((100 * 1024 * 1024).toLong()), // 100MB
            databaseProvider
        )
        val cacheDataSourceFactory =
            CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(
                httpDataSourceFactory
            )

        return SimpleExoPlayer.Builder(context).setLoadControl(loadControl)
            .setMediaSourceFactory(DefaultMediaSourceFactory(cacheDataSourceFactory))
            .build()
    }
}
