/*
 * Loads one native ad per instance through the Google Mobile Ads AdLoader, tracks its lifecycle as
 * a NativeAdState, and reports paid, click and impression events to the revenue and analytics
 * helpers. loadNativeAd first destroys any previous ad, then builds a loader whose native callback
 * stores the ad, stamps loadTime and passes it to the subclass's populateNativeAdView. That
 * subclass method must call populatingNativeAdViewFinished to end loading with LOADED or
 * NOT_LOADED. Listener callbacks set the state on failure and open; on close they run
 * PerformAdditionalHideOfAds and start a fresh load.
 */
package com.landetor.core.ads.nativeads

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.landetor.core.ads.BaseAd
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.utils.Utils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import java.util.Date
import timber.log.Timber

abstract class BaseNativeAd(
    val context: Context,
    val nativeAdScreenType: NativeAdScreenType,
    val nativeAdId:String,
    val adsRevenueHelper : AdsRevenueHelper,
    val eventHelper: AppEventsHelper
) : BaseAd() {

    /**
     * The ad currently held; each load replaces it and destroyNativeAd clears it after releasing
     * it.
     */
    private var nativeAd: NativeAd? = null
        private set

    /**
     * Every state change assigns nativeAdCurrentState and then posts the same value here.
     * postValue delivers asynchronously, so observers may see a change later than a direct read of
     * the field.
     */
    var nativeAdStateLiveData: MutableLiveData<NativeAdState> = MutableLiveData()
    var nativeAdCurrentState : NativeAdState = NativeAdState.NOT_LOADED

    init {
        Timber.tag("BaseNativeAd")
        // Gives observers an initial NOT_LOADED value before any load starts.
        nativeAdStateLiveData.postValue(NativeAdState.NOT_LOADED)
    }

    enum class NativeAdScreenType(val type : Int, val span : Int){

        RINGTONE_LIST_NATIVE(0, 1),
        WALLPAPER_LIST_NATIVE(1, 2),
        CATEGORY_LIST_NATIVE(2,2),

        //Fixed bottom ads
        FIXED_BOTTOM_AD(3,3),

        FULLSCREEN_NATIVE(4,4),
        SET_AS_BOTTOM(5, 5 ),

        WALLPAPER_VIEWPAGER_NATIVE(6,6),

        //Live wallpaper
        LIVE_WALLPAPER_LIST_NATIVE(7,7),
        LIVE_WALLPAPER_VIEWPAGER_NATIVE(8,8),

        //Call screen
        CALL_SCREEN_LIST_NATIVE(9,9),
        CALL_SCREEN_VIEWPAGER_NATIVE(10,10),

        //Unit converter
        UNIT_CONVERTER_LIST_NATIVE(11, 11),

        //Stickers
        STICKER_LIST_NATIVE(12,12),

        //Classical music list
                CLASSICAL_MUSIC_LIST_NATIVE(13,13);
    companion object{
        /**
         * Finds the constant by its type number; first throws NoSuchElementException when no
         * constant matches, e.g. valueOf(14).
         */
        fun valueOf(type: Int) = values().first { it.type == type }
    }
    }

    enum class NativeAdState(val type : Int, val span : Int){
        NOT_LOADED(0, 1),
        IN_PROCESS_OF_LOADING(1, 2),
        LOADED(2,2),
        OPENED(3,3);

        companion object{
            /**
             * Looks up by type number like the screen-type lookup, and throws when nothing
             * matches.
             */
            fun valueOf(type: Int) = values().first { it.type == type }
        }
    }

    /**
     * Implemented by ads shown inside a list, which report the index they occupy.
     */
    interface ListNativeInterface {
        val positionInList: Int
    }

    /**
     * Implemented by ads drawn over a screen, which expose a forced close, their subtype and
     * whether they are currently visible.
     */
    interface OverlayScreenInterface {
        fun ForceCloseAd()
        val overlayNativeAdSubType: OverlayNativeAdSubType
        val isVisible: Boolean
    }

    enum class OverlayNativeAdSubType(val type : Int, val span : Int){
        FULLSCREEN_ON_START(0, 1),
        BOTTOM_SET_AS(1, 2);
    }

    /**
     * Hook run from onAdClosed just before the reload; the default does nothing.
     */
    open fun PerformAdditionalHideOfAds() {}

    fun loadNativeAd() {
        // Destroying first releases the old ad and posts NOT_LOADED before this load moves the
        // state to IN_PROCESS_OF_LOADING.
        destroyNativeAd()
        val builder = AdLoader.Builder(context, nativeAdId)

        val adLoader = builder.forNativeAd { loadedNativeAd ->
            nativeAd = loadedNativeAd
            // valueMicros goes to the revenue helper both as the raw Long and as a Double (1500
            // micros gives 1500.0), and then as strings to the campaign event.
            loadedNativeAd.setOnPaidEventListener {
                adsRevenueHelper.setTotalRevenueForUser(it.valueMicros)
                adsRevenueHelper.setAdsRevenue(it.valueMicros.toDouble())

                eventHelper.logeEventWithParametersForFirebaseNeededForCompains(
                    it.valueMicros.toString(),
                    it.currencyCode,
                    it.precisionType.toString(),
                    nativeAdId,
                    loadedNativeAd.responseInfo?.mediationAdapterClassName.toString()
                )
            }
            loadTime = Date().time
            // The state stays IN_PROCESS_OF_LOADING until the subclass invokes this callback.
            populateNativeAdView(loadedNativeAd, this::populatingNativeAdViewFinished)
            Timber.v("AdListener category list native onAdLoaded from first callback")
        }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Handle the failure by logging, altering the UI, and so on.
                    Timber.v("category list native onAdFailedToLoad")
                    // A failed load ends in NOT_LOADED and triggers no retry here.
                    nativeAdCurrentState = NativeAdState.NOT_LOADED
                    nativeAdStateLiveData.postValue(nativeAdCurrentState)
                }

                override fun onAdOpened() {
                    super.onAdOpened()
                    Timber.v("AdListener category list native onAdOpened")
                    nativeAdCurrentState = NativeAdState.OPENED
                    nativeAdStateLiveData.postValue(nativeAdCurrentState)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    Timber.v("AdListener category list native onAdClosed")
                    this@BaseNativeAd.PerformAdditionalHideOfAds()
                    // Each close starts a new load, which destroys the ad that was just shown.
                    loadNativeAd()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Timber.v("AdListener category list native onAdLoaded")
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    Timber.v("AdListener category list native onAdClicked")
                    // The subclass hook runs first, and then two click events go to Firebase,
                    // Flurry and AppsFlyer.
                    AdClicked()
                    eventHelper.logEvent(
                        listOf(
                            AppEventsHelper.AnalyticsType.Firebase,
                            AppEventsHelper.AnalyticsType.Flurry,
                            AppEventsHelper.AnalyticsType.AppsFlyer
                        ),
                        false,
                        "Native_all_Click"
                    )
                    eventHelper.logEvent(
                        listOf(
                            AppEventsHelper.AnalyticsType.Firebase,
                            AppEventsHelper.AnalyticsType.Flurry,
                            AppEventsHelper.AnalyticsType.AppsFlyer
                        ),
                        false,
                        "ad_click"
                    )
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    Timber.v("AdListener category list native onAdImpression")
                    AdImpression()
                }
            }).build()
        // Starting loading indicator here.
        nativeAdCurrentState = NativeAdState.IN_PROCESS_OF_LOADING
        nativeAdStateLiveData.postValue(nativeAdCurrentState)
        Timber.v("before ${Utils.isUserPremium(context)}")
        // For premium users the loader is built but no request is sent, so none of its callbacks
        // run and the state posted above stays as it is.
        if (Utils.isUserPremium(context)) {
            return
        }
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Redraws the stored ad through a no-op callback, so the current state is left unchanged;
     * nothing happens when no ad is held.
     */
    fun repopulateAD() {
        Timber.i("repopulateAD fired")
        nativeAd?.let {
            populateNativeAdView(it) { }
        }
    }

    fun destroyNativeAd() {
        nativeAd?.destroy()
        nativeAd = null
        // Stopping loading indicator here.
        nativeAdCurrentState = NativeAdState.NOT_LOADED
        nativeAdStateLiveData.postValue(nativeAdCurrentState)
    }

    abstract fun populateNativeAdView(
        nativeAd: NativeAd,
        populatingNativeAdViewFinished: (Boolean) -> Unit
    )

    internal fun populatingNativeAdViewFinished(isSuccess: Boolean) {
        // Stopping loading indicator here.
        nativeAdCurrentState = if(isSuccess) NativeAdState.LOADED else NativeAdState.NOT_LOADED
        nativeAdStateLiveData.postValue(nativeAdCurrentState)
    }

    abstract fun AdImpression()
    abstract fun AdClicked()
    /**
     * Subclasses supply the view to be inflated for this ad.
     */
    abstract fun returnViewForInflating(): View

    data class NativeAdStateChanges(
        val nativeAd: BaseNativeAd,
        val nativeAdState: NativeAdState
    )
}
