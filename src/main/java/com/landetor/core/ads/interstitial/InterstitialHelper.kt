/*
 * Keeps at most one interstitial per placement type in a map. The entry is created on the first
 * load, using the ad unit id that remote config gives that placement. Loading, checking and
 * showing all look up the same map entry, so a show does nothing until loadInterstitialAd has
 * filled it. A show without a loaded ad or without AdsManager's activity just runs the callback.
 * After a shown ad closes, the same entry loads again, and destroyAd empties the map so that the
 * next load builds fresh objects.
 */
package com.landetor.core.ads.interstitial

import android.content.Context
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.interstitial.BaseInterstitialAd.InterstitialAdType
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.utils.Utils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * The interstitial of each placement, with the ad unit from remote config. Showing needs the
 * activity AdsManager holds; without a loaded ad the callback runs at once.
 */
@Singleton
class InterstitialHelper @Inject constructor(
    @param:ApplicationContext val context: Context,
    private val utils: Utils,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val adsRevenueHelper: AdsRevenueHelper,
    private val appEventsHelper: AppEventsHelper
) {
    /**
     * One entry per placement, reused across loads, so a placement's ad object is built once and
     * kept until destroyAd clears the map.
     */
    private val interstitials = HashMap<InterstitialAdType, BaseInterstitialAd>()

    /**
     * Null when remote config has no interstitial id for the placement; loadInterstitialAd then
     * creates nothing.
     */
    private fun adUnitId(interstitialAdType: InterstitialAdType): String? {
        return when (interstitialAdType) {
            InterstitialAdType.ON_START -> remoteConfigHelper.getAdsOnStartConfiguration().adIDS.interstitial
            InterstitialAdType.ON_SET_AS -> remoteConfigHelper.getAdsOnSetAsConfiguration().adIDS.interstitial
        }
    }

    fun loadInterstitialAd(interstitialAdType: InterstitialAdType) {
        // Premium users never get an ad object, so isInterstitialLoaded stays false for them and
        // every show runs its callback at once.
        if (Utils.isUserPremium(context)) return
        // The elvis return leaves the map untouched when there is no id, so a later call tries
        // again with whatever remote config holds at that moment.
        val interstitial = interstitials[interstitialAdType]
            ?: BaseInterstitialAd(context, interstitialAdType, adUnitId(interstitialAdType) ?: return, adsRevenueHelper)
                .also { interstitials[interstitialAdType] = it }
        interstitial.loadInterstitial()
    }

    fun isInterstitialLoaded(interstitialAdType: InterstitialAdType): Boolean {
        return interstitials[interstitialAdType]?.isLoaded() == true
    }

    fun showInterstitialWithCallback(
        interstitialAdType: InterstitialAdType,
        adModuleType: AdsManager.AdModuleType,
        onAdClosed: () -> Unit
    ) {
        val interstitial = interstitials[interstitialAdType]
        val activity = AdsManager.activity
        // Any of the three counts as no ad to show: the caller continues at once, exactly as if
        // the ad had already been closed.
        if (interstitial == null || activity == null || !interstitial.isLoaded()) {
            onAdClosed()
            return
        }
        Timber.v("showing %s interstitial for %s", interstitialAdType, adModuleType)
        interstitial.show(activity) {
            onAdClosed()
            // The shown ad is used up; the next one is fetched for the placement's next turn.
            loadInterstitialAd(interstitialAdType)
        }
    }

    fun showInterstitial(interstitialAdType: InterstitialAdType, adModuleType: AdsManager.AdModuleType) {
        showInterstitialWithCallback(interstitialAdType, adModuleType) {}
    }

    /**
     * The map is cleared after destroying so the next loadInterstitialAd builds a new object
     * rather than reusing a destroyed one.
     */
    fun destroyAd() {
        interstitials.values.forEach { it.destroy() }
        interstitials.clear()
    }
}
