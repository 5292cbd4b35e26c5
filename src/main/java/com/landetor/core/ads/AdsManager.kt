/*
 * Decides which ad to show, and when, at app entry, after a "set as" action and when the main
 * activity comes back to the foreground; every other ad request is passed straight to the native,
 * banner, interstitial, app-open and rewarded helpers. Creating the singleton starts the Mobile
 * Ads SDK, registers it for activity and process lifecycle events, and adds lasting observers that
 * relay native and banner ad state and react to premium status. Each show decision checks, in
 * order, premium status, remote config flags (enabled, nativeFirst, capping, frequency in
 * seconds), AdsCap impression counters backed by SharedPrefsManager, and timestamps kept in
 * fields. Companion fields supply the parent ViewGroups handed to full-screen native ads.
 */
package com.landetor.core.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.core.ads.appopen.AppOpenAdManager
import com.landetor.core.ads.banner.BannerManager
import com.landetor.core.ads.interstitial.BaseInterstitialAd.InterstitialAdType
import com.landetor.core.ads.interstitial.InterstitialHelper
import com.landetor.core.ads.nativeads.BaseNativeAd
import com.landetor.core.ads.nativeads.BaseNativeAd.ListNativeInterface
import com.landetor.core.ads.nativeads.BaseNativeAd.OverlayNativeAdSubType
import com.landetor.core.ads.nativeads.NativeAdManager
import com.landetor.core.ads.video.RewordedVideoHelper
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.firebase.json.dataclasses.AdsCap
import com.landetor.core.firebase.json.dataclasses.AdsCap.AdCapType
import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.core.sharedprefs.SharedPrefsManager
import com.landetor.core.utils.Utils
import com.landetor.core.utils.Utils.Companion.getAppEntryNum
import com.landetor.core.utils.Utils.Companion.isUserPremium
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Hilt gives one shared instance, so the timestamps, the caps and the lifecycle registration here
 * apply to the whole process and not to each screen.
 */
@Singleton
class AdsManager @Inject constructor(
    @param:ApplicationContext val context: Context,
    private val interstitialHelper: InterstitialHelper,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val appOpenAdManager: AppOpenAdManager,
    private val nativeAdManager: NativeAdManager,
    private val rewordedVideoHelper: RewordedVideoHelper,
    private val inAppHelper: InAppHelper,
    private val utils: Utils,
    private val bannerManager: BannerManager,
    private val sharedPrefsManager: SharedPrefsManager,
    private val appEventsHelper: AppEventsHelper
) :
    LifecycleObserver,
    Application.ActivityLifecycleCallbacks {
    /**
     * Set only by initializeAppOpenAd; the pause and resume callbacks check isInitialized and skip
     * all app-open logic until that has been called.
     */
    lateinit var adsCapOnAppOpen: AdsCap
    /**
     * Epoch milliseconds taken when MainActivity last paused, read by wasAppInPauseLessThenMinTime
     * on the next resume.
     */
    private var pauseTime: Long = 0
    private var blockOnSetAsAdFrequency: Boolean = false
    /**
     * Epoch milliseconds of the last set-as impression; starting at 0 makes the elapsed time equal
     * the current epoch time, so the first set-as ad is not held back by the frequency check.
     */
    private var lastImpressionTimeOnSetAs: Long = 0
    /**
     * Filled with postValue from the helper observers, so observers get values on the main thread
     * later, and if several posts arrive before delivery only the last one is seen.
     */
    var nativeAdStateChanges: MutableLiveData<BaseNativeAd.NativeAdStateChanges> = MutableLiveData()
    var bannerAdStateChanges: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The companion reference is set before any observer is added, and the context is cast to
     * Application, which requires the injected application context to be the Application itself.
     */
    init {
        Timber.tag(AdsManager::class.java.name)
        nativeAdsManagerCompanion = nativeAdManager
        // Started with an empty completion callback, so ads are loaded without waiting for the SDK
        // to report that it is ready.
        MobileAds.initialize(context) {}
        (context as Application).registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        setUpObserversForNativeAds()
        observeUserPremiumState()
    }


    /**
     * Uses postValue, so the entry ad flow can end from an ad callback on any thread; every branch
     * of showAdOnEntry ends here exactly once, either directly or through the shown ad's close
     * callback.
     */
    internal fun entryAdSequenceFinished() {
        InterFragmentCommunicationModel.entryAdSequenceFinished.postValue(true)
    }

    fun addFullScreenOnStart() {
        nativeAdManager.addFullScreenOnStart()
    }

    fun addBottomSetAs() {
        nativeAdManager.addBottomSetAs()
    }

    fun addFixBottomAd() {
        nativeAdManager.addFixBottomAd()
    }

    fun addCategoryListAds() {
        nativeAdManager.addCategoryListAds()
    }


    fun addRingtoneListAds() {
        nativeAdManager.addRingtoneListAds()
    }

    fun addWallpapersListAds() {
        nativeAdManager.addWallpapersListAds()
    }

    fun addLiveWallpapersListAds() {
        nativeAdManager.addLiveWallpapersListAds()
    }

    fun addWallpaperViewPagerAds() {
        nativeAdManager.addWallpaperViewPagerAds()
    }

    fun addLiveWallpaperViewPagerAds() {
        nativeAdManager.addLiveWallpaperViewPagerAds()
    }

    fun addCallScreensViewPagerAds() {
        nativeAdManager.addCallScreensViewPagerAds()
    }

    fun addCallScreensListAds() {
        nativeAdManager.addCallScreensListAds()
    }

    fun addUnitConverterListAds() {
        nativeAdManager.addUnitConverterListAds()
    }

    fun addStickersListAds() {
        nativeAdManager.addStickerListAds()
    }

    fun addClassicalMusicListAds() {
        nativeAdManager.addClassicalMusicListAds()
    }

    fun loadBannerAd() {
        bannerManager.loadBanner()
    }

    fun returnBannerViewIfLoaded(): AdView? {
        return bannerManager.returnBannerViewIfLoaded()
    }

    fun returnNativeBannerIfLoaded(): BaseNativeAd? {
        return nativeAdManager.returnNativeBannerIfLoaded()
    }

    /**
     * Must run before the app-open ad logic in the pause and resume callbacks can work; the bound
     * reference to getMaxNumOfImpressions lets AdsCap read the ON_RESUME capping from remote
     * config.
     */
    fun initializeAppOpenAd() {
        adsCapOnAppOpen = AdsCap(
            AdsCap.AdCapType.ON_RESUME,
            ::getMaxNumOfImpressions,
            sharedPrefsManager
        )
    }


    fun loadRewardedAd() {
        rewordedVideoHelper.loadRewordedVideo()
    }

    /**
     * On true, every helper's ads are destroyed before the premium flag is stored in utils; on
     * false, only the flag is stored.
     */
    private fun observeUserPremiumState() {
        inAppHelper.isUserPremium.observeForever { state ->
            if (state) {
                Timber.i("user is premium")
                destroyAdsWhenUserIsSubscribed()
            } else Timber.i("user is not premium")
            utils.setUserIsPremium(state)
        }
    }

    fun loadEntryInterstitial() {
        interstitialHelper.loadInterstitialAd(InterstitialAdType.ON_START)
    }

    fun loadSetAsInterstitialIfNeeded() {
        interstitialHelper.loadInterstitialAd(InterstitialAdType.ON_SET_AS)
    }


    /**
     * Each native state change is logged with its screen type (and list position for list ads) and
     * then passed to this class's own LiveData; banner load state is passed on unchanged.
     */
    private fun setUpObserversForNativeAds() {
        Timber.i("***** AdsManager--> loadNativeAds fired")
        nativeAdManager.nativeAdStateChanges.observeForever {
            Timber.i(
                "***** AdsManager--> state changed for ad %s to %s %s",
                it.nativeAd.nativeAdScreenType, it.nativeAdState,
                if (it.nativeAd is ListNativeInterface)
                    "This is list type native ad and it's position in list is ${it.nativeAd.positionInList}"
                else "and This is list type native"
            )
            nativeAdStateChanges.postValue(it)

        }
        bannerManager.bannerLoadedState.observeForever {
            bannerAdStateChanges.postValue(it)
        }
    }

    fun isNativeAdLoaded(nativeAd: BaseNativeAd): Boolean {
        return nativeAdManager.isNativeAdLoaded(nativeAd)
    }

    /**
     * Premium users skip ads completely and the entry sequence ends at once.
     */
    fun showAdOnEntry() {
        if (isUserPremium(context)) {
            entryAdSequenceFinished()
            return
        }

        val nativeFullScreenAd = nativeAdManager.returnFullScreenNative(
            OverlayNativeAdSubType.FULLSCREEN_ON_START
        )
        Timber.v(if (nativeFullScreenAd != null) "test fs nativeFullScreenAd is not  null" else "nativeFullScreenAd is null")
        // With nativeFirst, the loaded full-screen native ad is tried first, then the ON_START
        // interstitial, and the flow ends with no ad if neither is ready; the else branch tries
        // them in the reverse order.
        if (remoteConfigHelper.getAdsOnStartConfiguration().nativeFirst) {
            Timber.v("test fs type of ad is native")
            if (nativeFullScreenAd != null && isNativeAdLoaded(nativeFullScreenAd)) {
                // The analytics event is logged only when the app entry count is 1 and an ad is
                // about to be shown.
                if (getAppEntryNum(context) == 1L) {
                    appEventsHelper.logEvent(listOf(AppEventsHelper.AnalyticsType.Firebase), true, "ftu2_6_int_imp")
                }
                Timber.v("test fs 4")
                // The return stops the flow here, so the sequence is finished by the ad's close
                // callback and not by the code below.
                nativeFullScreenAd.showFullScreenAdWithCallback(
                    fullscreenNativeParrent, { entryAdSequenceFinished() }
                )
                return
            } else if (interstitialHelper.isInterstitialLoaded(InterstitialAdType.ON_START)) {
                if (getAppEntryNum(context) == 1L) {
                    appEventsHelper.logEvent(listOf(AppEventsHelper.AnalyticsType.Firebase), true, "ftu2_6_int_imp")
                }
                Timber.v("test fs 5")
                interstitialHelper.showInterstitialWithCallback(InterstitialAdType.ON_START,
                    AdModuleType.RINGTONE_TYPE, { entryAdSequenceFinished() }
                )
                return
            } else {
                entryAdSequenceFinished()
            }
        } else {
            // Example: nativeFirst is false, the interstitial is not loaded and the native ad is
            // loaded, so the native ad is shown and its close callback finishes the sequence.
            if (interstitialHelper.isInterstitialLoaded(InterstitialAdType.ON_START)) {
                Timber.v("test fs 1")
                if (getAppEntryNum(context) == 1L) {
                    appEventsHelper.logEvent(listOf(AppEventsHelper.AnalyticsType.Firebase), true, "ftu2_6_int_imp")
                }
                interstitialHelper.showInterstitialWithCallback(
                    InterstitialAdType.ON_START, AdModuleType.RINGTONE_TYPE,
                    { entryAdSequenceFinished() }
                )
                return
            } else if (nativeFullScreenAd != null && isNativeAdLoaded(
                    nativeFullScreenAd
                )
            ) {
                    Timber.v("test fs 2")
                    if (getAppEntryNum(context) == 1L) {
                        appEventsHelper.logEvent(listOf(AppEventsHelper.AnalyticsType.Firebase), true, "ftu2_6_int_imp")
                    }
                    nativeFullScreenAd.showFullScreenAdWithCallback(
                        fullscreenNativeParrent,
                        { entryAdSequenceFinished() }
                    )
                    return
                } else {
                    entryAdSequenceFinished()
                }
            }
        }

        /**
         * The when covers every AdCapType without an else branch, so adding an enum value forces a
         * new branch here; each value returns the capping number from its own remote config
         * section.
         */
        internal fun getMaxNumOfImpressions(adsCapType: AdCapType): Int {
            return when (adsCapType) {
                AdCapType.SET_AS -> remoteConfigHelper.getAdsOnSetAsConfiguration().capping
                AdCapType.ON_RESUME -> remoteConfigHelper.getAdsOnResumeConfiguration().capping
                AdCapType.CATEGORY_UNLOCK -> remoteConfigHelper.getAdsOnCategoryUnlockConfiguration().capping
            }
        }

        /**
         * Called just before each set-as ad is shown, so the frequency window starts at the
         * impression and not when the ad closes.
         */
        private fun SetLastImperessionTimeOnSetAs() {
            lastImpressionTimeOnSetAs = Date().time
        }

        /**
         * Example: frequency 30 and the last impression 10,000 ms ago gives 10,000 < 30,000, so it
         * returns true and set-as ads are blocked for about 20 more seconds.
         */
        fun getBlockOnSetAsAdFrequency(): Boolean {
            return ((Date().time - lastImpressionTimeOnSetAs) < remoteConfigHelper.getAdsOnSetAsConfiguration().frequency * 1000)
        }

        fun setBlockOnSetAsAdFrequency(blockOnSetAsAdFrequency: Boolean) {
            this.blockOnSetAsAdFrequency = blockOnSetAsAdFrequency
        }

        /**
         * A new AdsCap is built on every call; the SET_AS counts live in SharedPrefsManager, so
         * they last between calls and app runs. The checks below run in order and any failure
         * returns without loading anything.
         */
        fun showAdOnSetAs(adModuleType: AdModuleType) {
            val adsCapOnSetAs = AdsCap(
                AdCapType.SET_AS,
                ::getMaxNumOfImpressions,
                sharedPrefsManager
            )

            if (isUserPremium(context)) return

            //check if rc allow
            if (!remoteConfigHelper.getAdsOnSetAsConfiguration().isEnabled) return

            //check if cap allow
            if (!adsCapOnSetAs.checkIfImpressionIsAllowed()) return

            //check if frequency allow
            if (getBlockOnSetAsAdFrequency()) return

            //get native ad
            val nativeBottomSetAsAd = nativeAdManager.returnBottomSetAsNative()
            // With no bottom native ad, or one already visible, that ad is force-closed and only
            // the interstitial is tried; if the interstitial is not ready, a load is requested for
            // the next attempt and nothing is shown now.
            if (nativeBottomSetAsAd == null || nativeBottomSetAsAd.isVisible) {
                nativeBottomSetAsAd?.fireForcedAdClosing()
                if (interstitialHelper.isInterstitialLoaded(InterstitialAdType.ON_SET_AS)) {
                    adsCapOnSetAs.incrementNumberOfImpressions()
                    SetLastImperessionTimeOnSetAs()
                    interstitialHelper.showInterstitial(
                        InterstitialAdType.ON_SET_AS,
                        adModuleType
                    )
                    return
                } else {
                    interstitialHelper.loadInterstitialAd(InterstitialAdType.ON_SET_AS)
                }
            } else {
                // With nativeFirst, the native ad is used only for RINGTONE_TYPE. After it is
                // shown, control still reaches the interstitial load request below, so an
                // interstitial is prepared for the next set-as.
                if (remoteConfigHelper.getAdsOnSetAsConfiguration().nativeFirst) {
                    if (isNativeAdLoaded(nativeBottomSetAsAd)
                        && adModuleType == AdModuleType.RINGTONE_TYPE
                    ) {
                        // Each shown ad adds one to the cap counter and records the impression
                        // time before showing, so the cap and frequency checks see the impression
                        // even if showing fails.
                        adsCapOnSetAs.incrementNumberOfImpressions()
                        SetLastImperessionTimeOnSetAs()
                        nativeBottomSetAsAd.showFullScreenAd(bottomSetAsNativeParrent)
                    } else if (interstitialHelper.isInterstitialLoaded(InterstitialAdType.ON_SET_AS)) {
                        adsCapOnSetAs.incrementNumberOfImpressions()
                        SetLastImperessionTimeOnSetAs()
                        interstitialHelper.showInterstitial(
                            InterstitialAdType.ON_SET_AS,
                            adModuleType
                        )
                        return
                    }
                    interstitialHelper.loadInterstitialAd(InterstitialAdType.ON_SET_AS)
                } else {
                    // Interstitial comes first here; if it is not loaded, a load is requested and
                    // the native ad is tried for ringtones in the meantime.
                    if (interstitialHelper.isInterstitialLoaded(InterstitialAdType.ON_SET_AS)) {
                        adsCapOnSetAs.incrementNumberOfImpressions()
                        SetLastImperessionTimeOnSetAs()
                        interstitialHelper.showInterstitial(
                            InterstitialAdType.ON_SET_AS,
                            adModuleType
                        )
                        return
                    }
                    interstitialHelper.loadInterstitialAd(InterstitialAdType.ON_SET_AS)
                    if (isNativeAdLoaded(nativeBottomSetAsAd) && adModuleType == AdModuleType.RINGTONE_TYPE) {
                        adsCapOnSetAs.incrementNumberOfImpressions()
                        SetLastImperessionTimeOnSetAs()
                        nativeBottomSetAsAd.showFullScreenAd(bottomSetAsNativeParrent)
                    }
                }
            }
        }

        /**
         * Passes the request to NativeAdManager and returns every native ad it holds for the given
         * screen type.
         */
        fun ReturnAllAdsFromType(adScreenType: BaseNativeAd.NativeAdScreenType): List<BaseNativeAd> {
            return nativeAdManager.ReturnAllAdsFromType(adScreenType)
        }

        /**
         * Called from the premium observer; each of the five helpers tears down its own ads.
         */
        fun destroyAdsWhenUserIsSubscribed() {
            nativeAdManager.destroyAd()
            interstitialHelper.destroyAd()
            appOpenAdManager.destroyAd()
            rewordedVideoHelper.destroyAd()
            bannerManager.destroyAd()
        }

        fun destroyNativeAdsOnSectionChange() {
            nativeAdManager.destroyNativeAdsOnSectionChange()
        }

        /**
         * Example: frequency 5 and a resume 3,000 ms after the pause gives 3,000 < 5,000, so it
         * returns true and the app-open ad is skipped.
         */
        private fun wasAppInPauseLessThenMinTime(): Boolean {
            val minTime = remoteConfigHelper.getAdsOnResumeConfiguration().frequency
            return Date().time - pauseTime < minTime * 1000
        }


        /**
         * Only MainActivity, matched by its canonical class name, counts; the pause time is
         * recorded first, then an app-open ad is fetched once initializeAppOpenAd has run, so one
         * may be ready by the next resume.
         */
        override fun onActivityPaused(activity: Activity) {
            if (activity::class.java.canonicalName != "com.landetor.classes.MainActivity") return
            pauseTime = Date().time
            if (::adsCapOnAppOpen.isInitialized) {
                appOpenAdManager.fetchAd()
            }
        }

        /**
         * Checks run in order: premium status, initialization, time spent paused, remote config
         * enabled, impression cap, loaded ad. The counter goes up before the ad is shown.
         */
        override fun onActivityResumed(activity: Activity) {
            if (activity::class.java.canonicalName != "com.landetor.classes.MainActivity") return
            if (isUserPremium(context)) return
            if (::adsCapOnAppOpen.isInitialized) {
                if (wasAppInPauseLessThenMinTime()) return
                if (!remoteConfigHelper.getAdsOnResumeConfiguration().isEnabled) return
                if (!adsCapOnAppOpen.checkIfImpressionIsAllowed()) return
                if (appOpenAdManager.isLoaded) {
                    adsCapOnAppOpen.incrementNumberOfImpressions()
                    appOpenAdManager.showAd(activity)

                }
            }

        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        /**
         * Native ads are repopulated only when a different MainActivity instance starts than the
         * one last seen; the first start only records the instance.
         */
        override fun onActivityStarted(activity: Activity) {
            if (activity::class.java.canonicalName != "com.landetor.classes.MainActivity") return
            if (::lastStartedActivity.isInitialized && lastStartedActivity != activity) {
                nativeAdManager.repopulateAdsIfNeeded()
            }
            lastStartedActivity = activity
        }

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}

        /**
         * Each entry pairs a type number with a span value; the type numbers 0 to 9 are unique, so
         * the lookup in valueOf finds at most one match.
         */
        enum class AdModuleType(val type: Int, val span: Int) {
            RINGTONE_TYPE(0, 1),
            WALLPAPER_TYPE_SET_AS_WLLP(1, 2),
            WALLPAPER_TYPE_SAVE(2, 3),
            WALLPAPER_TYPE_FAVORITE(3, 4),
            WALLPAPER_TYPE_BACK_FROM_SINGLE(4, 5),
            CALLSCREEN_TYPE_BACK_FROM_SINGLE(5, 6),
            CALLSCREEN_TYPE_SET_AS_CALLSCREEN(6, 7),
            LIVEWALLPAPER_TYPE_SET_AS(7, 8),
            LIVEWALLPAPER_TYPE_BACK_FROM_SINGLE(8, 9),
            CLASSICAL_MUSIC_SET_AS(9, 10);

            companion object {
                // throws NoSuchElementException when no entry has the given type
                fun valueOf(type: Int): AdModuleType = values().first { it.type == type }
            }
        }

        /**
         * Static fields shared by every user of the class; the two parent ViewGroups are passed
         * unchanged, possibly null, to showFullScreenAd calls in the entry and set-as flows.
         */
        companion object {
            var nativeAdsManagerCompanion: NativeAdManager? = null
            var activity: Activity? = null
            var bottomSetAsNativeParrent: ViewGroup? = null
            var fullscreenNativeParrent: ViewGroup? = null
        }

        /**
         * Keeps the last started MainActivity instance so onActivityStarted can notice a new one;
         * it is read only after an isInitialized check.
         */
        lateinit var lastStartedActivity: Activity

    }
