/*
 * Declares the app-wide objects that code outside Hilt's injected classes pulls from the singleton
 * component. Each member is an accessor that takes no arguments. Hilt implements the interface on
 * the singleton component, and callers obtain it from the application and call the accessor they
 * need. An accessor returns whatever that component's binding for the type provides. Whether two
 * calls yield the same instance therefore depends on how that type is bound, not on this
 * interface.
 */
package com.landetor.classes.di

import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.video.RewordedVideoHelper
import com.landetor.core.database.callscreen.repository.CallScreenRepository
import com.landetor.core.database.classicalmusic.repository.ClassicalMusicRepository
import com.landetor.core.database.livewallpapers.repository.LiveWallpaperRepository
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.database.stickers.repository.StickersRepository
import com.landetor.core.database.unitconverter.repository.UnitConverterRepository
import com.landetor.core.database.wallpapers.repository.WallpapersRepository
import com.landetor.core.download.DownloadManager
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.exoplayer.MusicService
import com.landetor.core.exoplayer.VideoService
import com.landetor.core.exoplayer.foregroundplayer.MusicServiceConnection
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.core.network.CallScreenDataProcessor
import com.landetor.core.network.ClassicalMusicDataProcessor
import com.landetor.core.network.LiveWallpaperDataProcessor
import com.landetor.core.network.NetworkService
import com.landetor.core.network.UnitConverterDataProcessor
import com.landetor.core.network.parser.stickers.StickersDataProcessor
import com.landetor.core.permissions.PermissionsManager
import com.landetor.core.sharedprefs.SharedPrefsManager
import com.landetor.core.usersettings.UserSettings
import com.landetor.core.utils.RateHelper
import com.landetor.core.utils.Utils
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The singletons the section screens (and the other plain fragments and dialogs that are no Hilt
 * entry points) read through EntryPoints.get(application, DynamicModuleDependencies::class.java).
 * The singleton component implements it, so every screen gets the same objects MainActivity is
 * injected with.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface DynamicModuleDependencies {
    /**
     * Every return type here needs a binding reachable from the singleton component, or Hilt fails
     * the build with a missing-binding error.
     */
    fun appEventsHelper(): AppEventsHelper
    fun remoteConfigHelper(): RemoteConfigHelper
    fun musicService(): MusicService
    fun sharedPrefsManager(): SharedPrefsManager
    fun adsManager(): AdsManager
    fun inAppHelper(): InAppHelper
    fun networkService(): NetworkService
    fun ringtonesRepository(): RingtonesRepository
    /**
     * The accessor and its return type are spelled differently; callers use the accessor name as
     * written.
     */
    fun rewardedVideoHelper(): RewordedVideoHelper
    fun utils(): Utils
    fun rateHelper(): RateHelper
    fun permissionsManager(): PermissionsManager
    fun downloadManager(): DownloadManager
    fun userSettings(): UserSettings
    fun wallpapersRepository(): WallpapersRepository
    fun liveWallpaperRepository(): LiveWallpaperRepository
    /**
     * Repositories and their data processors are separate accessors, so a caller fetches each one
     * it uses.
     */
    fun liveWallpaperDataProcessor(): LiveWallpaperDataProcessor
    fun callScreenDataProcessor(): CallScreenDataProcessor
    fun callScreenRepository(): CallScreenRepository
    fun videoService(): VideoService
    fun unitConverterRepository(): UnitConverterRepository
    fun unitConverterDataProcessor(): UnitConverterDataProcessor
    fun stickersDataProcessor(): StickersDataProcessor
    fun stickersRepository(): StickersRepository
    /**
     * A distinct type from musicService(), so each has its own binding and accessor.
     */
    fun musicServiceConnection(): MusicServiceConnection
    fun classicalMusicDataProcessor(): ClassicalMusicDataProcessor
    /**
     * Removing an accessor breaks its callers at compile time. Removing the binding behind it
     * breaks the Hilt build instead.
     */
    fun classicalMusicRepository(): ClassicalMusicRepository
}
