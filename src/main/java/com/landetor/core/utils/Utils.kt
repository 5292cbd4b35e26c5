/*
 * Gathers app-wide helpers in one injected class and its companion object: media URL rewriting
 * chosen by screen width, duration formatting, cache size measurement and trimming, sticker file
 * access, and many persisted counters and flags. Foreground time flows through the companion's
 * stopwatch and storedAppEffectiveTime. resume resets the stopwatch and reloads the saved total,
 * and pause records a session, stops the stopwatch, saves the new total and logs threshold events,
 * so the two calls must alternate. Companion helpers read preferences from the context's
 * package-named file, while instance methods go through sharedPrefsManager. Cache sizing, trimming
 * and clearing all work on the same four directories.
 */
package com.landetor.core.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.text.format.Formatter
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.landetor.common.R
import com.landetor.common.ui.livedata.SingleLiveData
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.events.AppEventsHelper.AnalyticsType.AppsFlyer
import com.landetor.core.events.AppEventsHelper.AnalyticsType.Firebase
import com.landetor.core.events.AppEventsHelper.AnalyticsType.Flurry
import com.landetor.core.navigation.PlayerViewEvent
import com.landetor.core.sharedprefs.SharedPrefsManager
import com.landetor.core.usersettings.UserSettings
import com.google.common.base.Stopwatch
import com.squareup.picasso.Picasso
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.nio.file.FileVisitResult
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.SimpleFileVisitor
import java.nio.file.attribute.BasicFileAttributes
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Injected as one shared instance. stopwatch and storedAppEffectiveTime live in the companion, so
 * separate instances would still share the timing state. injectedContext is the context that pause
 * and resume pass to the effective-time store and load.
 */
@Singleton
class Utils @Inject constructor(
    val sharedPrefsManager: SharedPrefsManager,
    @ApplicationContext val injectedContext: Context,
    val appEventsHelper: AppEventsHelper
) {

    val playerViewEvent = SingleLiveData<PlayerViewEvent>()

    /**
     * Threshold in seconds, compared against the stopwatch's elapsed seconds in
     * storeSessionNumber. A session must exceed it strictly, so 10 seconds does not count and 11
     * does.
     */
    val sessionMinTime = 10

    /**
     * Thresholds in seconds checked by logAllEventsForTimeSpentInApp. Each value becomes part of
     * an event name such as total_time_spent_30_seconds, so changing a value changes which event
     * is sent. The list is a var and can be replaced at runtime.
     */
    var appTimesForLogging = listOf(30, 60, 90, 120, 150, 180, 210, 240, 270, 300)

    /**
     * These strings are the preference keys as stored on disk. Renaming one leaves earlier values
     * under the old key, and the matching getter then falls back to its default.
     */
    val APP_EFFECTIVE_TIME_PREFS_KEY = "APP_EFFECTIVE_TIME_PREFS_KEY"
    val FAV_REMOVE_RNGT_PREFS_KEY = "FAV_REMOVE_RNGT_PREFS_KEY"

    val RNGT_SET_AS_RINGTONE_PREFS_KEY = "RNGT_SET_AS_RINGTONE_PREFS_KEY"
    val RNGT_SET_AS_CONTACT_PREFS_KEY = "RNGT_SET_AS_CONTACT_PREFS_KEY"
    val RNGT_SET_AS_NOTIF_PREFS_KEY = "RNGT_SET_AS_NOTIF_PREFS_KEY"
    val RNGT_SET_AS_ALARM_PREFS_KEY = "RNGT_SET_AS_ALARM_PREFS_KEY"
    val RNGT_SET_AS_SAVE_PREFS_KEY = "RNGT_SET_AS_SAVE_PREFS_KEY"
    val RNGT_SET_AS_ANYTHING_PREFS_KEY = "RNGT_SET_AS_ANYTHING_PREFS_KEY"

    /**
     * Impression and click counters, each read and incremented by its own returnX and storeX pair
     * below.
     */
    val RNGT_SET_AS_INTER_IMP_COUNT_PREFS_KEY =
        "RNGT_SET_AS_INTER_IMP_COUNT_PREFS_KEY"

    val RNGT_SET_AS_NATIVE_IMP_COUNT_PREFS_KEY =
        "RNGT_SET_AS_NATIVE_IMP_COUNT_PREFS_KEY"

    val RNGT_SET_AS_NATIVE_CLICK_COUNT_PREFS_KEY =
        "RNGT_SET_AS_NATIVE_CLICK_COUNT_PREFS_KEY"

    val RNGT_START_INTER_IMP_COUNT_PREFS_KEY =
        "RNGT_START_INTER_IMP_COUNT_PREFS_KEY"

    val RNGT_START_NATIVE_IMP_COUNT_PREFS_KEY =
        "RNGT_START_NATIVE_IMP_COUNT_PREFS_KEY"

    val RNGT_START_NATIVE_CLICK_COUNT_PREFS_KEY =
        "RNGT_START_NATIVE_CLICK_COUNT_PREFS_KEY"

    val WLLP_SET_AS_INTER_IMP_COUNT_PREFS_KEY_SET_AS_WLLP =
        "WLLP_SET_AS_INTER_IMP_COUNT_PREFS_KEY_SET_AS_WLLP"

    val NUMBER_OF_WATCHED_REWARDED_ADS = "NUMBER_OF_WATCHED_REWARDED_ADS"

    /**
     * Holds a LastActiveModule constant name, written by storeLastActiveModule and parsed back by
     * returnLastActiveModule.
     */
    private val LAST_ACTIVE_MODULE = "LAST_ACTIVE_MODULE"

    val CONSENT_CUSTOM_VIEW_SHOWN = "CONSENT_CUSTOM_VIEW_SHOWN"

    /**
     * Category ids stored as plain strings. Their getters return "" when nothing has been stored.
     */
    val SINGLE_RINGTONES_CAT_ID = "SINGLE_RINGTONES_CAT_ID"
    val SINGLE_WALLPAPERS_CAT_ID = "SINGLE_WALLPAPERS_CAT_ID"

    companion object {

        /**
         * Opened through an ACTION_VIEW intent by openPrivacyPolicyLink and openTermsOfUseLink
         * below.
         */
        const val PRIVACY_POLICY_LINK = "https://vendor.example/privacy-policy-for-free-apps/"
        const val TERMS_OF_USE_LINK = "https://vendor.example/terms-and-conditions-ringtones/"

        /**
         * The companion reads these keys from the context's package-named preferences.
         * TIME_OF_FIRST_ENTRY and USER_IS_PREMIUM_PREFS_KEY are written by instance methods
         * through sharedPrefsManager, so both paths must resolve to the same file for reads to see
         * those writes.
         */
        private val TIME_OF_FIRST_ENTRY = "TIME_OF_FIRST_ENTRY"
        private val TIME_OF_SUBSCRIPTION_PURCHASED = "TIME_OF_SUBSCRIPTION_PURCHASED"
        private const val APP_ENTRY_NUM_PREFS_KEY = "APP_ENTRY_NUM_PREFS_KEY"
        val NUM_OF_SESSIONS_PREFS_KEY = "NUM_OF_SESSIONS_PREFS_KEY"
        private val USER_IS_PREMIUM_PREFS_KEY = "USER_IS_PREMIUM_PREFS_KEY"
        private const val RATE_ALLOWED_PREFS_KEY = "RATE_ALLOWED_PREFS_KEY"
        val USER_INTERACTED_ON_PROMO_NOTIFICAITON = "USER_INTERACTED_ON_PROMO_NOTIFICAITON"

        /**
         * Seconds accumulated across earlier sessions, loaded by resume from
         * APP_EFFECTIVE_TIME_PREFS_KEY. getTotalTimeSpentInAppInSeconds adds the current stopwatch
         * reading to it.
         */
        var storedAppEffectiveTime = 0L

        var singleWallpaperFragmentWasActive = false

        val errorPlayingMusicServiceSong = SingleLiveData<Boolean>()

        /**
         * The value is formatted as a Date in UTC with no hour field, so anything past 59:59
         * wraps, for example 65 minutes shows as "05:00".
         */
        fun formatPlayerProgress(value: Long): String {
            return SimpleDateFormat("mm:ss", Locale.getDefault())
                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(value)
        }

        /**
         * Picks a variant from the system display width in pixels: below 1080 gets the 720p file,
         * 1080 to 1439 the 1080p file, and 1440 or more the 1440p file. For example, a
         * 1200-pixel-wide screen turns clip.mp4 into clip-1080p.mp4. replace rewrites every ".mp4"
         * in the string, not just the extension, and a URL without it comes back unchanged.
         */
        fun returnVideoUrlForAppropriateFullResolution(url: String): String {
            val deviceScreenWidth = Resources.getSystem().displayMetrics.widthPixels
            return when {
                deviceScreenWidth < 1080 -> {
                    url.replace(".mp4", "-720p.mp4")
                }
                deviceScreenWidth < 1440 -> {
                    url.replace(".mp4", "-1080p.mp4")
                }
                else -> {
                    url.replace(".mp4", "-1440p.mp4")
                }
            }
        }

        /**
         * Uses the same width bands as the video variant, applied to ".webp" with a -thumb suffix.
         * On a 720-pixel-wide screen, pic.webp becomes pic-720p-thumb.webp.
         */
        fun returnImageUrlForPreview(url: String): String {
            val deviceScreenWidth = Resources.getSystem().displayMetrics.widthPixels
            return when {
                deviceScreenWidth < 1080 -> {
                    url.replace(".webp", "-720p-thumb.webp")
                }
                deviceScreenWidth < 1440 -> {
                    url.replace(".webp", "-1080p-thumb.webp")
                }
                else -> {
                    url.replace(".webp", "-1440p-thumb.webp")
                }
            }
        }

        /**
         * Always uses the 720p thumb regardless of screen width; only ".jpg" URLs change.
         */
        fun returnImageUrlForGridThumb(url: String): String {
            return url.replace(".jpg", "-720p-thumb.jpg")
        }

        fun returnImageUrlForViewPagerThumb(url: String): String {
            return url.replace(".jpg", "-720p-thumb.jpg")
        }

        /**
         * Fixed 720p variant, unlike returnVideoUrlForAppropriateFullResolution, which follows the
         * screen width.
         */
        fun returnVideoUrlForPreview(url: String): String {
            return url.replace(".mp4", "-720p.mp4")
        }

        /**
         * Returns the language stored under CHOSEN_LANGUAGE_KEY when that key exists. Otherwise it
         * returns the first two characters of the first system locale's language.
         */
        fun GetCurrentLocale(context: Context): String {
            val lc = context.resources.configuration.locales.get(0)
                .language
            var curr = "en"
            // A language code shorter than two characters makes substring throw, and the catch
            // leaves the "en" default in place.
            try {
                curr = lc.substring(0, 2)
            } catch (ex: Exception) {
            }
            val prefs = context.getSharedPreferences(
                context.packageName,
                Context.MODE_PRIVATE
            )
            return if (prefs.contains("CHOSEN_LANGUAGE_KEY")) prefs.getString(
                "CHOSEN_LANGUAGE_KEY",
                "en"
            ).toString() else curr
        }

        /**
         * getDimensionPixelSize converts the dimension resource to whole pixels by rounding, and
         * makes any nonzero size at least one pixel.
         */
        fun ReturnPixelValueFromDimensDP(valueRID: Int, context: Context): Int {
            return context.resources.getDimensionPixelSize(valueRID)
        }

        /**
         * Divides by the system display density and truncates; at density 2.75, 110.dp is 40.
         */
        val Int.dp: Int
            get() = (this.toFloat() / Resources.getSystem().displayMetrics.density).toInt()

        /**
         * Multiplies by density and truncates toward zero; at density 2.75, 41.px is 112 rather
         * than 112.75.
         */
        val Int.px: Int
            get() = (this * Resources.getSystem().displayMetrics.density).toInt()

        /**
         * True only while the stored counter equals exactly 1, so it depends on
         * incrementAppEntryNum having run once before it is read. Before any increment the counter
         * is 0 and this returns false.
         */
        fun isFirstEntryInApp(context: Context): Boolean {
            return getAppEntryNum(context) == 1L
        }

        /**
         * Read-then-write increment starting from 0, so the first call stores 1. apply updates the
         * in-memory value at once and persists it asynchronously.
         */
        fun incrementAppEntryNum(context: Context) {
            val prefs: SharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            val appEntryNum = prefs.getLong(APP_ENTRY_NUM_PREFS_KEY, 0)
            prefs.edit().putLong(APP_ENTRY_NUM_PREFS_KEY, appEntryNum + 1).apply()
        }

        fun getAppEntryNum(context: Context): Long {
            val prefs: SharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            return prefs.getLong(APP_ENTRY_NUM_PREFS_KEY, 0)
        }

        /**
         * Writes false under RATE_ALLOWED_PREFS_KEY. isRateAllowed returns true until this has
         * run, and no shown method sets it back.
         */
        fun markRateFired(context: Context) {
            val prefs: SharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            prefs.edit().putBoolean(RATE_ALLOWED_PREFS_KEY, false).apply()
        }

        fun isRateAllowed(context: Context): Boolean {
            val prefs: SharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            return prefs.getBoolean(RATE_ALLOWED_PREFS_KEY, true)
        }

        /**
         * Strips colons, spaces, hyphens, apostrophes, ampersands and commas; every other
         * character stays. For example, "Rock & Roll: Live" becomes "RockRollLive".
         */
        fun specialCharactersRemover(originalString: String): String {
            return originalString.replace(":", "")
                .replace(" ", "")
                .replace("-", "")
                .replace("'", "")
                .replace("&", "")
                .replace(",", "")
        }

        /**
         * Reads the flag from the package-named file, defaulting to false. setUserIsPremium writes
         * it through sharedPrefsManager.
         */
        fun isUserPremium(context: Context): Boolean {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            return sharedPreferences.getBoolean(USER_IS_PREMIUM_PREFS_KEY, false)
        }

        /**
         * Subtracts the stored first-entry time from the stored purchase time, both in
         * milliseconds with 0 as default. The gap is converted to whole days, truncating, so 2.9
         * days gives 2.
         */
        fun getTotalDaysSpentUntilSubsPurchased(context: Context): Long {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            val firstEntryTime = sharedPreferences.getLong(TIME_OF_FIRST_ENTRY, 0)
            val subsPurchasedTime = sharedPreferences.getLong(TIME_OF_SUBSCRIPTION_PURCHASED, 0)
            return TimeUnit.DAYS.convert((subsPurchasedTime - firstEntryTime), TimeUnit.MILLISECONDS)
        }

        /**
         * Days from the stored purchase time to now, truncated. With no stored purchase time, the
         * default 0 makes the count run from the epoch.
         */
        fun getTimeInDaysFromSubsPurchasedToSubsCancel(context: Context): Long {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            val subsPurchasedTime = sharedPreferences.getLong(TIME_OF_SUBSCRIPTION_PURCHASED, 0)
            val currentTime = System.currentTimeMillis()
            return TimeUnit.DAYS.convert(
                (currentTime - subsPurchasedTime),
                TimeUnit.MILLISECONDS
            )
        }

        /**
         * Guava stopwatch started when the companion is first initialized and shared by all
         * callers. resume resets and restarts it, and pause stops it.
         */
        var stopwatch: Stopwatch = Stopwatch.createStarted()

        /**
         * Adds whole seconds from the stopwatch to the loaded total; for example, 120 stored plus
         * 45 elapsed gives 165. After pause stops the stopwatch, the value stays fixed until
         * resume resets it.
         */
        fun getTotalTimeSpentInAppInSeconds(): Long {
            return storedAppEffectiveTime + stopwatch.elapsed(TimeUnit.SECONDS)
        }

        /**
         * Stamps the current wall-clock time in milliseconds, overwriting any earlier purchase
         * time. Both day calculations above read this value.
         */
        fun setTimeOfSubscriptionPurchased(context: Context) {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            val timeOfSubsPurchased = System.currentTimeMillis()
            sharedPreferences.edit()
                .putLong(TIME_OF_SUBSCRIPTION_PURCHASED, timeOfSubsPurchased)
                .apply()
        }

        val appOpenAdClosedSingleLiveData = MutableLiveData<Boolean>()

        /**
         * maxCacheValue is in megabytes. When the combined cache is at or above that limit, the
         * oldest files are deleted until at least the excess has been removed. Any exception ends
         * the trim silently.
         */
        fun checkAndClearCacheMemory(
            context: Context,
            maxCacheValue: Int
        ) {

            try {
                val currentCacheSize = returnTotalCacheFilesSize(context)
                // Computed in Int, so maxCacheValue must stay below 2048 for the byte count to
                // fit. For 100 this is 104,857,600, so with 125,829,120 bytes cached, 20,971,520
                // bytes must go.
                val maxCacheBytes = maxCacheValue * 1024 * 1024
                if (currentCacheSize < maxCacheBytes) return
                val totalBytesToRemove = currentCacheSize - maxCacheBytes
                var removed = 0L
                val allFiles = findAllOldestFilesForDelete(context)
                for (file in allFiles) {
                    // The check comes before each deletion, so the last file removed can push the
                    // total past the target. A 5 MB file is still deleted when only 1 MB remained
                    // to free.
                    if (removed >= totalBytesToRemove) break
                    // Length is read before delete because a file that no longer exists reports 0.
                    // The amount counts even if delete returns false.
                    removed += file.length()
                    file.delete()
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Collects files under rootDirectory. On API 26 and newer the walk is recursive and visits
         * only non-directory entries. Older versions list just the root's direct children,
         * directories included.
         */
        private fun findAllFilesOnPath(context: Context, rootDirectory: File): MutableList<File> {
            val items = mutableListOf<File>()

            // A missing root makes walkFileTree throw, and the catch returns whatever was
            // collected, which is an empty list in that case.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Files.walkFileTree(rootDirectory.toPath(), object : SimpleFileVisitor<Path>() {
                        override fun visitFile(file: Path, attrs: BasicFileAttributes): FileVisitResult {
                            items.add(file.toFile())
                            return FileVisitResult.CONTINUE
                        }
                    })
                } else {
                    if (rootDirectory.exists()) {
                        rootDirectory.listFiles()?.let {
                            it.toMutableList()
                        }?.forEach {
                            items.add(it)
                        }
                    }
                }
            } catch (e: Exception) {
            }

            return items
        }

        // Oldest files come first so they are deleted first
        private fun findAllOldestFilesForDelete(context: Context): List<File> {
            val cacheFiles = mutableListOf<File>()
            cacheFiles.addAll(findAllFilesOnPath(context, File(context.cacheDir, "picasso-cache")))
            cacheFiles.addAll(findAllFilesOnPath(context, File(context.filesDir, "exo_player_cache")))
            cacheFiles.addAll(findAllFilesOnPath(context, File(context.filesDir, "exo_player_cache_video")))
            cacheFiles.addAll(findAllFilesOnPath(context, File(context.filesDir, "exo_player_cache_foreground_player")))
            // Sorts by ascending lastModified. sortedBy is stable, so files with equal times keep
            // the order picasso, exo_player_cache, video, foreground.
            return cacheFiles.sortedBy { it.lastModified() }
        }

        /**
         * Deletes the same four directories whole, then posts true to
         * UserSettings.clearCacheRefresher and shows a confirmation toast. postValue lets the
         * signal be sent from any thread, and observers receive it on the main thread.
         */
        fun clearCache(context: Context) {
            val cacheDir = File(context.cacheDir, "picasso-cache")
            val exoCache = File(context.filesDir, "exo_player_cache")
            val exoCacheVideo = File(context.filesDir, "exo_player_cache_video")
            val exoCacheForeground = File(context.filesDir, "exo_player_cache_foreground_player")
            if (cacheDir.exists()) cacheDir.deleteRecursively()
            if (exoCache.exists()) exoCache.deleteRecursively()
            if (exoCacheVideo.exists()) exoCacheVideo.deleteRecursively()
            if (exoCacheForeground.exists()) exoCacheForeground.deleteRecursively()
            UserSettings.clearCacheRefresher.postValue(true)
            Toast.makeText(
                context,
                context.resources.getString(R.string.cache_cleared_massage),
                Toast.LENGTH_SHORT
            )
                .show()
        }

        /**
         * Human-readable size of the four cache locations, formatted by Formatter.formatFileSize
         * for the context's locale.
         */
        fun returnCurrentCacheSizeLabel(context: Context): String {
            return Formatter.formatFileSize(
                context,
                returnTotalCacheFilesSize(context)
            )
        }

        /**
         * Sums the four cache locations that the trim and clear functions also use. A new cache
         * directory has to be added in all three places to be measured, trimmed and cleared.
         */
        private fun returnTotalCacheFilesSize(context: Context): Long {
            val cacheDir = File(context.cacheDir, "picasso-cache")
            val exoCache = File(context.filesDir, "exo_player_cache")
            val exoCacheVideo = File(context.filesDir, "exo_player_cache_video")
            val exoCacheForeground = File(context.filesDir, "exo_player_cache_foreground_player")
            var picassoCacheSize = 0L
            var exoPlayerCacheSize = 0L
            var exoPlayerCacheVideoSize = 0L
            var exoPlayerForegroundSize: Long = 0
            // From API 26, each directory is walked to any depth. Older versions read only the
            // picasso directory's direct children, and the exo directories down to one level of
            // subdirectories.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                picassoCacheSize = returnSizeOfFile(cacheDir.toPath())
                exoPlayerCacheSize = returnSizeOfFile(exoCache.toPath())
                exoPlayerCacheVideoSize = returnSizeOfFile(exoCacheVideo.toPath())
                exoPlayerForegroundSize = returnSizeOfFile(exoCacheForeground.toPath())
            } else {
                if (cacheDir.exists()) {
                    cacheDir.listFiles()?.forEach {
                        picassoCacheSize += it.length()
                    }
                }
                if (exoCache.exists()) {
                    exoCache.listFiles()?.forEach {
                        if (it.exists()) {
                            if (it.isDirectory) {
                                it.listFiles()?.forEach {
                                    exoPlayerCacheSize += it.length()
                                }
                            } else {
                                exoPlayerCacheSize += it.length()
                            }
                        } else {
                            // return@forEach only skips to the next entry, acting like continue.
                            return@forEach
                        }
                    }
                }
                if (exoCacheVideo.exists()) {
                    exoCacheVideo.listFiles()?.forEach {
                        if (it.exists()) {
                            if (it.isDirectory) {
                                it.listFiles()?.forEach {
                                    exoPlayerCacheVideoSize += it.length()
                                }
                            } else {
                                exoPlayerCacheVideoSize += it.length()
                            }
                        } else {
                            return@forEach
                        }
                    }
                }
                if (exoCacheForeground.exists()) {
                    exoCacheForeground.listFiles()?.forEach {
                        if (it.exists()) {
                            if (it.isDirectory) {
                                it.listFiles()?.forEach {
                                    exoPlayerForegroundSize += it.length()
                                }
                            } else {
                                exoPlayerForegroundSize += it.length()
                            }
                        } else {
                            return@forEach
                        }
                    }
                }
            }
            return picassoCacheSize + exoPlayerCacheSize + exoPlayerCacheVideoSize + exoPlayerForegroundSize
        }

        // Sums the sizes of all files below the given path
        fun returnSizeOfFile(path: Path): Long {
            // AtomicLong gives the anonymous visitor a mutable total it can add to.
            val size = AtomicLong(0)
            try {
                Files.walkFileTree(path, object : SimpleFileVisitor<Path>() {
                    override fun visitFile(file: Path, attrs: BasicFileAttributes): FileVisitResult {
                        // Size comes from the attributes the walk has already read, so no extra
                        // call per file is needed. Directories are not passed to visitFile, so
                        // their own entries add nothing.
                        size.addAndGet(attrs.size())
                        return FileVisitResult.CONTINUE
                    }
                })
            } catch (e: IOException) {
            }
            // An IOException partway through, including one for a missing root, returns the sum
            // reached so far, which is 0 for a missing path.
            return size.get()
        }
    }

    /**
     * Splits milliseconds into whole minutes and remaining seconds, each padded to two digits;
     * 125000 gives "02:05". Unlike formatPlayerProgress, minutes do not wrap at an hour, so
     * 6,000,000 gives "100:00".
     */
    fun formatTime(durrationMS: Long): String {
        var seconds: String =
            ((durrationMS % (1000 * 60)) / 1000).toString()
        var minutes: String = ((durrationMS / (1000 * 60))).toString()
        if (minutes.length == 1) minutes = "0$minutes"
        if (seconds.length == 1) seconds = "0$seconds"
        return "$minutes:$seconds"
    }

    /**
     * Patterns are tested in the order shown, and only the first one that matches is rewritten,
     * with every occurrence of it changed. With newWidth 720, "...photo=s0" becomes
     * "...photo=s720". A URL matching none of the patterns comes back unchanged.
     */
    fun returnAppropriateImageUrlResolution(imageUrl: String, newWidth: Int): String {
        var result = imageUrl
        when {
            result.endsWith("=s0") -> result = result.replace("=s0", "=s$newWidth")
            result.contains("=s0/") -> result = result.replace("=s0/", "=s$newWidth/")
            result.contains("/s0/") -> result = result.replace("/s0/", "/s$newWidth/")
            result.endsWith("/s0") -> result = result.replace("/s0", "/s$newWidth")
            result.contains("/s1600/") -> result = result.replace("/s1600/", "/s$newWidth/")
        }
        return result
    }

    // A session is counted only when it lasted longer than sessionMinTime seconds
    fun storeSessionNumber() {
        // Must run before resume resets the stopwatch, so it still sees this session's elapsed
        // time; pause calls it first for that reason.
        var numOfSessions =
            sharedPrefsManager.getSharedPreferences().getInt(NUM_OF_SESSIONS_PREFS_KEY, 0)
        if (stopwatch.elapsed(TimeUnit.SECONDS) > sessionMinTime) {
            // The stored count is capped, so once it reaches 10000 it stays there.
            numOfSessions++
            sharedPrefsManager.getSharedPreferences().edit()
                .putInt(NUM_OF_SESSIONS_PREFS_KEY, if (numOfSessions > 10000) 10000 else numOfSessions)
                .apply()
        }
    }

    /**
     * Stamps the first-entry time only when the entry counter is exactly 1, so it must run after
     * incrementAppEntryNum on the first launch. A second call during that launch overwrites the
     * stamp.
     */
    fun setTimeOfFirstEntry(context: Context) {
        val appEntryNum = getAppEntryNum(context)
        if (appEntryNum == 1L) {
            sharedPrefsManager.getSharedPreferences().edit()
                .putLong(TIME_OF_FIRST_ENTRY, System.currentTimeMillis())
                .apply()
        }
    }

    /**
     * Milliseconds since the stored first entry. When none is stored, the default is the current
     * time, giving 0.
     */
    fun getTimeFromFirstEntry(): Long {
        val currentTime = System.currentTimeMillis()
        val firstEntry =
            sharedPrefsManager.getSharedPreferences().getLong(TIME_OF_FIRST_ENTRY, currentTime)
        return currentTime - firstEntry
    }

    /**
     * Exceptions, such as no activity being able to handle the intent, are swallowed, and the call
     * then does nothing.
     */
    fun openPrivacyPolicyLink(act: Activity) {
        try {
            act.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(PRIVACY_POLICY_LINK)
                )
            )
        } catch (e: Exception) {
        }
    }

    fun openTermsOfUseLink(act: Activity) {
        try {
            act.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(TERMS_OF_USE_LINK)
                )
            )
        } catch (e: Exception) {
        }
    }

    fun setUserIsPremium(isPremium: Boolean) {
        sharedPrefsManager.getSharedPreferences().edit()
            .putBoolean(USER_IS_PREMIUM_PREFS_KEY, isPremium)
            .apply()
    }

    /**
     * Order matters here. The session is counted first, and stopping then freezes the elapsed time
     * so the stored total and the logged events use the same value. The total includes the
     * storedAppEffectiveTime loaded by the previous resume, so 120 seconds loaded and 45 elapsed
     * stores 165.
     */
    fun pause() {
        storeSessionNumber()
        if (stopwatch.isRunning) {
            stopwatch.stop()
        }
        // Overwrites rather than adds. The saved value already covers earlier sessions because
        // getTotalTimeSpentInAppInSeconds starts from the loaded total.
        storeAppEffectiveTime(injectedContext, getTotalTimeSpentInAppInSeconds())
        logAllEventsForTimeSpentInApp()
    }

    /**
     * For each threshold strictly below the total, sends one event to the three analytics targets
     * with oneTimeLogEvent set. A total of 95 seconds sends the 30, 60 and 90 events. Whether
     * repeats are suppressed is decided inside appEventsHelper.
     */
    fun logAllEventsForTimeSpentInApp() {
        for (sessionTime in appTimesForLogging) {
            val eventName = "total_time_spent_${sessionTime}_seconds"
            if (getTotalTimeSpentInAppInSeconds() > sessionTime) appEventsHelper.logEvent(
                listOf(
                    Firebase,
                    Flurry,
                    AppsFlyer
                ),
                oneTimeLogEvent = true,
                eventName = eventName
            )
        }
    }

    /**
     * reset also stops the stopwatch, so the isRunning check always passes and start begins a
     * fresh count from zero. The saved total is reloaded in between, so the next pause adds to it.
     */
    fun resume() {
        stopwatch.reset()
        storedAppEffectiveTime = getStoredAppEffectiveTime(injectedContext)
        if (!stopwatch.isRunning) {
            stopwatch.start()
        }
    }

    /**
     * Total seconds saved by the last pause, or 0 before any pause has stored one.
     */
    fun getStoredAppEffectiveTime(context: Context): Long {
        return sharedPrefsManager.getSharedPreferences()
            .getLong(APP_EFFECTIVE_TIME_PREFS_KEY, 0)
    }

    fun storeAppEffectiveTime(context: Context, newTimeInSeconds: Long) {
        sharedPrefsManager.getSharedPreferences()
            .edit().putLong(APP_EFFECTIVE_TIME_PREFS_KEY, newTimeInSeconds).apply()
    }

    /**
     * The counter pairs below all follow one pattern. The getter reads an Int with default 0, and
     * the store method writes the getter's value plus one, so the first store gives 1.
     */
    fun returnNumOfFavRemoveForRingtones(): Int {
        return sharedPrefsManager.getSharedPreferences()
            .getInt(FAV_REMOVE_RNGT_PREFS_KEY, 0)
    }

    fun storeNumOfFavRemoveForRingtones() {
        val num = returnNumOfFavRemoveForRingtones()
        sharedPrefsManager.getSharedPreferences()
            .edit().putInt(FAV_REMOVE_RNGT_PREFS_KEY, num + 1).apply()
    }

    fun returnNumOfRngtSetRingtone(): Int {
        return sharedPrefsManager.getSharedPreferences()
            .getInt(RNGT_SET_AS_RINGTONE_PREFS_KEY, 0)
    }

    fun storeNumOfRngtSetRingtone() {
        val num = returnNumOfRngtSetRingtone()
        sharedPrefsManager.getSharedPreferences()
            .edit().putInt(RNGT_SET_AS_RINGTONE_PREFS_KEY, num + 1).apply()
    }

    fun returnNumOfRngtSetContact(): Int {
        return sharedPrefsManager.getSharedPreferences()
            .getInt(RNGT_SET_AS_CONTACT_PREFS_KEY, 0)
    }

    fun storeNumOfRngtSetContact() {
        val num = returnNumOfRngtSetContact()
        sharedPrefsManager.getSharedPreferences()
            .edit().putInt(RNGT_SET_AS_CONTACT_PREFS_KEY, num + 1).apply()
    }

    fun returnNumOfRngtSetNotif(): Int {
        return sharedPrefsManager.getSharedPreferences()
            .getInt(RNGT_SET_AS_NOTIF_PREFS_KEY, 0)
    }

    fun storeNumOfRngtSetNotif() {
        val num = returnNumOfRngtSetNotif()
        sharedPrefsManager.getSharedPreferences()
            .edit().putInt(RNGT_SET_AS_NOTIF_PREFS_KEY, num + 1).apply()
    }

    fun returnNumOfRngtSetAlarm(): Int {
        return sharedPrefsManager.getSharedPreferences()
            .getInt(RNGT_SET_AS_ALARM_PREFS_KEY, 0)
    }

    fun storeNumOfRngtSetAlarm() {
        val num = returnNumOfRngtSetAlarm()
        sharedPrefsManager.getSharedPreferences()
            .edit()
            .putInt(RNGT_SET_AS_ALARM_PREFS_KEY, num + 1)
            .apply()
    }

    fun returnNumOfRngtSetSave(): Int {
        return sharedPrefsManager.getSharedPreferences()
            .getInt(RNGT_SET_AS_SAVE_PREFS_KEY, 0)
    }

    fun storeNumOfRngtSetSave() {
        val num = returnNumOfRngtSetSave()
        sharedPrefsManager.getSharedPreferences()
            .edit().putInt(RNGT_SET_AS_SAVE_PREFS_KEY, num + 1).apply()
    }

    fun returnNumOfRngtSetAnything(): Int {
        return sharedPrefsManager.getSharedPreferences()
            .getInt(RNGT_SET_AS_ANYTHING_PREFS_KEY, 0)
    }

    fun storeNumOfRngtSetAnything() {
        val num = returnNumOfRngtSetAnything()
        sharedPrefsManager.getSharedPreferences()
            .edit()
            .putInt(
                RNGT_SET_AS_ANYTHING_PREFS_KEY,
                num + 1
            ).apply()
    }

    /**
     * Ad impression and click counters use the same read-then-increment pattern. Each key is
     * independent, so set-as and start counts never mix.
     */
    fun returnSetAsIntImpCount(): Int {
        return sharedPrefsManager.getSharedPreferences()
            .getInt(RNGT_SET_AS_INTER_IMP_COUNT_PREFS_KEY, 0)
    }

    fun storeSetAsIntImpCount() {
        val count = returnSetAsIntImpCount()
        sharedPrefsManager.getSharedPreferences()
            .edit()
            .putInt(
                RNGT_SET_AS_INTER_IMP_COUNT_PREFS_KEY,
                count + 1
            ).apply()
    }

    fun returnSetAsNativeImpCount(): Int {
        return sharedPrefsManager.getSharedPreferences()
            .getInt(RNGT_SET_AS_NATIVE_IMP_COUNT_PREFS_KEY, 0)
    }

    fun storeSetAsNativeImpCount() {
        val count = returnSetAsNativeImpCount()
        sharedPrefsManager.getSharedPreferences()
            .edit()
            .putInt(
                RNGT_SET_AS_NATIVE_IMP_COUNT_PREFS_KEY,
                count + 1
            ).apply()
    }

    fun returnSetAsNativeClickCount(): Int {
        return sharedPrefsManager.getSharedPreferences()
            .getInt(RNGT_SET_AS_NATIVE_CLICK_COUNT_PREFS_KEY, 0)
    }

    fun storeSetAsNativeClickCount() {
        val count = returnSetAsNativeClickCount()
        sharedPrefsManager.getSharedPreferences()
            .edit()
            .putInt(
                RNGT_SET_AS_NATIVE_CLICK_COUNT_PREFS_KEY,
                count + 1
            ).apply()
    }

    fun returnStartIntImpCount(): Int {
        return sharedPrefsManager.getSharedPreferences()
            .getInt(RNGT_START_INTER_IMP_COUNT_PREFS_KEY, 0)
    }

    fun storeStartIntImpCount() {
        val count = returnStartIntImpCount()
        sharedPrefsManager.getSharedPreferences()
            .edit()
            .putInt(
                RNGT_START_INTER_IMP_COUNT_PREFS_KEY,
                count + 1
            ).apply()
    }

    fun returnStartNativeImpCount(): Int {
        return sharedPrefsManager.getSharedPreferences()
            .getInt(RNGT_START_NATIVE_IMP_COUNT_PREFS_KEY, 0)
    }

    fun storeStartNativeImpCount() {
        val count = returnStartNativeImpCount()
        sharedPrefsManager.getSharedPreferences()
            .edit()
            .putInt(
                RNGT_START_NATIVE_IMP_COUNT_PREFS_KEY,
                count + 1
            ).apply()
    }

    fun returnStartNativeClickCount(): Int {
        return sharedPrefsManager.getSharedPreferences()
            .getInt(RNGT_START_NATIVE_CLICK_COUNT_PREFS_KEY, 0)
    }

    fun storeStartNativeClickCount() {
        val count = returnStartNativeClickCount()
        sharedPrefsManager.getSharedPreferences()
            .edit()
            .putInt(
                RNGT_START_NATIVE_CLICK_COUNT_PREFS_KEY,
                count + 1
            ).apply()
    }

    fun returnSetAsIntImpCountWllpSetAsWallpaper(): Int {
        return sharedPrefsManager.getSharedPreferences()
            .getInt(WLLP_SET_AS_INTER_IMP_COUNT_PREFS_KEY_SET_AS_WLLP, 0)
    }

    fun storeSetAsIntImpCountWllpSetAsWallpaper() {
        val count = returnSetAsIntImpCountWllpSetAsWallpaper()
        sharedPrefsManager.getSharedPreferences()
            .edit()
            .putInt(
                WLLP_SET_AS_INTER_IMP_COUNT_PREFS_KEY_SET_AS_WLLP,
                count + 1
            ).apply()
    }

    fun returnNumOfWatchedVideoAds(): Int {
        return sharedPrefsManager.getSharedPreferences()
            .getInt(NUMBER_OF_WATCHED_REWARDED_ADS, 0)
    }

    fun storeNumOfWatchedVideoAds() {
        val num = returnNumOfWatchedVideoAds()
        sharedPrefsManager.getSharedPreferences()
            .edit()
            .putInt(
                NUMBER_OF_WATCHED_REWARDED_ADS,
                num + 1
            ).apply()
    }

    /**
     * Maps the stored name back to its constant. A missing key or any string other than the seven
     * names listed yields RINGTONE_MODULE, so renaming a constant makes earlier stored values read
     * as RINGTONE_MODULE.
     */
    fun returnLastActiveModule(): LastActiveModule {
        val lastActiveModuleString =
            sharedPrefsManager.getSharedPreferences()
                .getString(LAST_ACTIVE_MODULE, LastActiveModule.RINGTONE_MODULE.name)
        return when (lastActiveModuleString) {
            LastActiveModule.RINGTONE_MODULE.name -> {
                LastActiveModule.RINGTONE_MODULE
            }
            LastActiveModule.UNIT_CONVERTER_MODULE.name -> {
                LastActiveModule.UNIT_CONVERTER_MODULE
            }
            LastActiveModule.CALL_SCREEN_MODULE.name -> {
                LastActiveModule.CALL_SCREEN_MODULE
            }
            LastActiveModule.LIVE_WALLPAPER_MODULE.name -> {
                LastActiveModule.LIVE_WALLPAPER_MODULE
            }
            LastActiveModule.CLASSICAL_MUSIC.name -> {
                LastActiveModule.CLASSICAL_MUSIC
            }
            LastActiveModule.WALLPAPER_MODULE.name -> {
                LastActiveModule.WALLPAPER_MODULE
            }
            LastActiveModule.WHATS_APP_STICKERS.name -> {
                LastActiveModule.WHATS_APP_STICKERS
            }
            else -> {
                LastActiveModule.RINGTONE_MODULE
            }
        }
    }

    /**
     * Stores the constant's name, which returnLastActiveModule matches by exact string.
     */
    fun storeLastActiveModule(lastActiveModule: LastActiveModule) {
        sharedPrefsManager.getSharedPreferences()
            .edit()
            .putString(
                LAST_ACTIVE_MODULE,
                lastActiveModule.name
            )
            .apply()
    }

    /**
     * Picasso.get returns the shared global instance, so each read gives the same object.
     */
    val picassoInstance: Picasso
        get() = Picasso.get()

    /**
     * Builds filesDir/stickers_asset/catId and creates any missing directories. Whether mkdirs
     * succeeds does not change the returned path. Any exception returns "" instead.
     */
    fun returnStickerCategoryDirectoryPath(
        context: Context,
        catId: String
    ): String {

        var path: String
        try {
            path = getDataDir(context) +
                File.separator +
                "stickers_asset" +
                File.separator +
                catId
            File(path).apply {
                mkdirs()
            }
        } catch (e: Exception) {
            path = ""
        }
        return path
    }

    /**
     * Wraps the context and returns the absolute internal files directory, the same root that
     * returnJsonStringFormInternalStorageFile builds on.
     */
    fun getDataDir(context: Context): String {
        val contextWrapper = ContextWrapper(context)

        return contextWrapper.filesDir.absolutePath
    }

    fun isConsentCustomViewShown(): Boolean {
        return sharedPrefsManager.getSharedPreferences().getBoolean(
            CONSENT_CUSTOM_VIEW_SHOWN,
            false
        )
    }

    /**
     * Sets the flag to true. No shown method clears it, so isConsentCustomViewShown stays true
     * afterwards.
     */
    fun storeConsentCustomViewIsShown() {
        with(sharedPrefsManager.getSharedPreferences().edit()) {
            putBoolean(
                CONSENT_CUSTOM_VIEW_SHOWN,
                true
            )
            apply()
        }
    }

    /**
     * Reads stickers_asset/id/content.json under filesDir, the directory that
     * returnStickerCategoryDirectoryPath creates. A missing file makes FileReader throw
     * FileNotFoundException, which is covered by the declared IOException.
     */
    @Throws(IOException::class)
    fun returnJsonStringFormInternalStorageFile(
        context: Context,
        id: String
    ): String {
        val path = context.filesDir.toString() +
            File.separator +
            "stickers_asset" +
            File.separator +
            id
        return File(
            path, "content.json"
        ).run {
            // FileReader decodes the bytes with the platform default charset.
            val reader = BufferedReader(FileReader(this))

            val stringBuilder = StringBuilder()
            // use closes the reader even if a read throws.
            reader.use {
                var line: String? = reader.readLine()
                while (line != null) {
                    // readLine drops line terminators, so every line, the last one included, is
                    // rejoined with "\n". For example, "a\r\nb" comes back as "a\nb\n".
                    stringBuilder.append(line).append("\n")
                    line = reader.readLine()
                }
            }
            stringBuilder.toString()
        }
    }

    /**
     * toString turns the nullable result into a String. When the key is absent, the default "" is
     * returned.
     */
    fun returnSingleRingtonesCatId(): String {
        return sharedPrefsManager.getSharedPreferences().getString(
            SINGLE_RINGTONES_CAT_ID,
            ""
        ).toString()
    }

    /**
     * apply returns Unit, so returning its result simply ends the function.
     */
    fun storeSingleRingtonesCatId(cateId: String) {
        return sharedPrefsManager.getSharedPreferences().edit().putString(
            SINGLE_RINGTONES_CAT_ID,
            cateId
        ).apply()
    }

    fun returnSingleWallpapersCatId(): String {
        return sharedPrefsManager.getSharedPreferences().getString(
            SINGLE_WALLPAPERS_CAT_ID,
            ""
        ).toString()
    }

    fun storeSingleWallpapersCatId(cateId: String) {
        return sharedPrefsManager.getSharedPreferences().edit().putString(
            SINGLE_WALLPAPERS_CAT_ID,
            cateId
        ).apply()
    }
}
