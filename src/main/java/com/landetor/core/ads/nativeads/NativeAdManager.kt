/*
 * Owns every native ad object of the app in one list, grouped by screen type, and merges their
 * separate state LiveData into one stream for the screens. Each public add function reads a screen
 * type's ad ids from remote config and hands a builder to addAds. addAds builds that type's ads
 * only when none exist yet, then loads any of them still NOT_LOADED. The lookup functions filter
 * the same list by type, class or state. Destroying goes through destroyAds, which removes the
 * forever observer before dropping an ad, keeping the list, the observer map and the ads in step.
 */
package com.landetor.core.ads.nativeads

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.ads.nativeads.BaseNativeAd.NativeAdScreenType
import com.landetor.core.ads.nativeads.BaseNativeAd.NativeAdState
import com.landetor.core.ads.nativeads.BaseNativeAd.OverlayNativeAdSubType
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.firebase.json.dataclasses.AdsListConfiguration
import com.landetor.core.utils.Utils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Every native ad slot of the app, with the ad units and list positions from remote config. The
 * add functions create a screen type's ads once and load again those that hold no ad.
 */
@Singleton
class NativeAdManager @Inject constructor(
    @param:ApplicationContext val context: Context,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val adsRevenueHelper: AdsRevenueHelper,
    private val appEventsHelper: AppEventsHelper,
    private val utils: Utils
) {
    /**
     * Creation order is kept, so the firstOrNull lookups return the earliest created ad that
     * matches.
     */
    private val nativeAds = ArrayList<BaseNativeAd>()
    /**
     * Holds each forever observer so that it can be removed again, since observeForever has no
     * lifecycle that would end it.
     */
    private val stateObservers = HashMap<BaseNativeAd, Observer<NativeAdState>>()

    /**
     * Each state change of any ad, with the ad it belongs to.
     */
    val nativeAdStateChanges = MutableLiveData<BaseNativeAd.NativeAdStateChanges>()

    /**
     * Premium users get no native ads; the check comes first, so neither creation nor loading
     * happens for them.
     */
    private fun addAds(nativeAdScreenType: NativeAdScreenType, create: () -> List<BaseNativeAd>) {
        if (Utils.isUserPremium(context)) return
        // A type counts as present as soon as any of its ads exists. A builder that yields an
        // empty list leaves the type absent, so the next call tries again.
        if (nativeAds.none { it.nativeAdScreenType == nativeAdScreenType }) {
            create().forEach { nativeAd ->
                val observer = Observer<NativeAdState> {
                    // Pairs the state with its ad so that one observer of nativeAdStateChanges can
                    // tell which slot changed; setting value must happen on the main thread.
                    nativeAdStateChanges.value = BaseNativeAd.NativeAdStateChanges(nativeAd, it)
                }
                nativeAd.nativeAdStateLiveData.observeForever(observer)
                stateObservers[nativeAd] = observer
                nativeAds.add(nativeAd)
            }
        }
        // Runs on every call, also for a type that already existed, so any of its ads in
        // NOT_LOADED is loaded again while ads in other states are left alone.
        ReturnAllAdsFromType(nativeAdScreenType)
            .filter { it.nativeAdCurrentState == NativeAdState.NOT_LOADED }
            .forEach { it.loadNativeAd() }
    }

    private fun addListAds(nativeAdScreenType: NativeAdScreenType, configuration: AdsListConfiguration) {
        addAds(nativeAdScreenType) {
            // Entries without an adID are dropped, and each remaining one becomes a ListNativeAd
            // at its configured position, e.g. ids at positions 3 and 10 give two ads.
            configuration.adIDS.mapNotNull { item ->
                item.adID?.let {
                    ListNativeAd(context, nativeAdScreenType, it, item.position, adsRevenueHelper, appEventsHelper)
                }
            }
        }
    }

    private fun addOverlayAd(overlayNativeAdSubType: OverlayNativeAdSubType, adId: String?) {
        // The same mapping OverlayNativeAd applies to itself, so the type checked in addAds
        // matches the type of the ad it creates.
        val nativeAdScreenType =
            if (overlayNativeAdSubType == OverlayNativeAdSubType.FULLSCREEN_ON_START) NativeAdScreenType.FULLSCREEN_NATIVE
            else NativeAdScreenType.SET_AS_BOTTOM
        addAds(nativeAdScreenType) {
            // A null id yields an empty list, so neither an ad nor its type is recorded.
            listOfNotNull(adId?.let {
                OverlayNativeAd(context, overlayNativeAdSubType, it, adsRevenueHelper, appEventsHelper)
            })
        }
    }

    fun addFullScreenOnStart() {
        addOverlayAd(OverlayNativeAdSubType.FULLSCREEN_ON_START, remoteConfigHelper.getAdsOnStartConfiguration().adIDS.native)
    }

    fun addBottomSetAs() {
        addOverlayAd(OverlayNativeAdSubType.BOTTOM_SET_AS, remoteConfigHelper.getAdsOnSetAsConfiguration().adIDS.native)
    }

    fun addFixBottomAd() {
        val adId = remoteConfigHelper.getAdsOnBottomScreenConfiguration().adIDS.native
        addAds(NativeAdScreenType.FIXED_BOTTOM_AD) {
            listOfNotNull(adId?.let {
                SimpleNativeAd(context, NativeAdScreenType.FIXED_BOTTOM_AD, it, adsRevenueHelper, appEventsHelper)
            })
        }
    }

    fun addCategoryListAds() {
        addListAds(NativeAdScreenType.CATEGORY_LIST_NATIVE, remoteConfigHelper.getAdsCategoryListConfiguration())
    }

    fun addRingtoneListAds() {
        addListAds(NativeAdScreenType.RINGTONE_LIST_NATIVE, remoteConfigHelper.getAdsRingtoneListConfiguration())
    }

    fun addWallpapersListAds() {
        addListAds(NativeAdScreenType.WALLPAPER_LIST_NATIVE, remoteConfigHelper.getAdsWallpaperListConfiguration())
    }

    fun addLiveWallpapersListAds() {
        addListAds(NativeAdScreenType.LIVE_WALLPAPER_LIST_NATIVE, remoteConfigHelper.getAdsLiveWallpaperListConfiguration())
    }

    fun addWallpaperViewPagerAds() {
        addListAds(NativeAdScreenType.WALLPAPER_VIEWPAGER_NATIVE, remoteConfigHelper.getAdsWallpaperViewSliderConfiguration())
    }

    fun addLiveWallpaperViewPagerAds() {
        addListAds(NativeAdScreenType.LIVE_WALLPAPER_VIEWPAGER_NATIVE, remoteConfigHelper.getAdsLiveWallpaperViewSliderConfiguration())
    }

    fun addCallScreensViewPagerAds() {
        addListAds(NativeAdScreenType.CALL_SCREEN_VIEWPAGER_NATIVE, remoteConfigHelper.getAdsCallScreensViewSliderConfiguration())
    }

    fun addCallScreensListAds() {
        addListAds(NativeAdScreenType.CALL_SCREEN_LIST_NATIVE, remoteConfigHelper.getAdsCallScreensListConfiguration())
    }

    fun addUnitConverterListAds() {
        addListAds(NativeAdScreenType.UNIT_CONVERTER_LIST_NATIVE, remoteConfigHelper.getAdsUnitConverterListConfiguration())
    }

    fun addStickerListAds() {
        addListAds(NativeAdScreenType.STICKER_LIST_NATIVE, remoteConfigHelper.getAdsStickersListConfiguration())
    }

    fun addClassicalMusicListAds() {
        addListAds(NativeAdScreenType.CLASSICAL_MUSIC_LIST_NATIVE, remoteConfigHelper.getAdsClassicalMusicListConfiguration())
    }

    fun isNativeAdLoaded(nativeAd: BaseNativeAd): Boolean {
        return nativeAd.nativeAdCurrentState == NativeAdState.LOADED
    }

    fun returnNativeBannerIfLoaded(): BaseNativeAd? {
        // Only a loaded bottom ad is returned; null tells the caller there is nothing to show.
        return ReturnAllAdsFromType(NativeAdScreenType.FIXED_BOTTOM_AD).firstOrNull { isNativeAdLoaded(it) }
    }

    /**
     * Matches on the subtype alone, so it serves both the full-screen and the bottom overlay,
     * loaded or not.
     */
    fun returnFullScreenNative(overlayNativeAdSubType: OverlayNativeAdSubType): OverlayNativeAd? {
        return nativeAds.filterIsInstance<OverlayNativeAd>()
            .firstOrNull { it.overlayNativeAdSubType == overlayNativeAdSubType }
    }

    fun returnBottomSetAsNative(): OverlayNativeAd? {
        return returnFullScreenNative(OverlayNativeAdSubType.BOTTOM_SET_AS)
    }

    fun ReturnAllAdsFromType(nativeAdScreenType: NativeAdScreenType): List<BaseNativeAd> {
        return nativeAds.filter { it.nativeAdScreenType == nativeAdScreenType }
    }

    /**
     * Closes an overlay ad that is on screen; true when there was one (back is then used up).
     */
    fun HideOverlayNativeIfNeeded(): Boolean {
        // Collected before closing because ForceCloseAd clears the parent view, which would turn
        // isVisible false before the return value is computed.
        val visibleOverlays = nativeAds.filterIsInstance<OverlayNativeAd>().filter { it.isVisible }
        visibleOverlays.forEach { it.ForceCloseAd() }
        return visibleOverlays.isNotEmpty()
    }

    /**
     * Draws the loaded ads again, for a MainActivity that was created anew.
     */
    fun repopulateAdsIfNeeded() {
        // Only LOADED ads are redrawn; the others have no ad content to show.
        nativeAds.filter { isNativeAdLoaded(it) }.forEach { it.repopulateAD() }
    }

    private fun destroyAds(ads: List<BaseNativeAd>) {
        // Each step removes the ad from nativeAds, so callers pass a separate list rather than
        // nativeAds itself.
        ads.forEach { nativeAd ->
            stateObservers.remove(nativeAd)?.let { nativeAd.nativeAdStateLiveData.removeObserver(it) }
            // The observer is removed first, so the ad's final state changes no longer reach
            // nativeAdStateChanges.
            nativeAd.destroyNativeAd()
            nativeAds.remove(nativeAd)
        }
    }

    fun destroyAd() {
        // A copy, because destroyAds removes entries from nativeAds while it iterates.
        destroyAds(nativeAds.toList())
    }

    /**
     * List and view pager ads belong to one section's screens; the overlay and bottom ads stay.
     */
    fun destroyNativeAdsOnSectionChange() {
        // ListNativeAd declares ListNativeInterface, so every list and view pager ad goes. A later
        // add call for such a type then builds its ads again, because the type is absent.
        destroyAds(nativeAds.filter { it is BaseNativeAd.ListNativeInterface })
    }
}
