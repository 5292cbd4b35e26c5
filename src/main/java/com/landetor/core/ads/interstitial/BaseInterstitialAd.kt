/*
 * loadInterstitial requests one ad of adUnitId unless one is loading or a fresh one is held; a
 * loaded ad gets a load time and a paid-event listener that reports to adsRevenueHelper. show
 * hands the ad over and clears the field at once, and destroy drops it, so in both cases the next
 * loadInterstitial requests a new one.
 */
package com.landetor.core.ads.interstitial

import android.app.Activity
import android.content.Context
import com.landetor.core.ads.BaseAd
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.util.Date
import timber.log.Timber

/**
 * One interstitial placement: holds at most one loaded ad of its ad unit, which is used up by
 * showing it.
 */
open class BaseInterstitialAd(
    val context: Context,
    val interstitialAdType: InterstitialAdType,
    val adUnitId: String,
    val adsRevenueHelper: AdsRevenueHelper
) : BaseAd() {

    /**
     * Names the placement; in this class it appears only in the load-failure log.
     */
    enum class InterstitialAdType {
        ON_START,
        ON_SET_AS
    }

    private var interstitialAd: InterstitialAd? = null
    private var isLoading = false

    fun isLoaded(): Boolean {
        // An interstitial is served for one hour after it arrives.
        return interstitialAd != null && wasLoadTimeLessThanNHoursAgo(1)
    }

    fun loadInterstitial() {
        // Because isLoaded expires after an hour (3,600,000 ms), an ad loaded 90 minutes ago no
        // longer blocks this call and is replaced by a new request.
        if (isLoading || isLoaded()) return
        isLoading = true
        InterstitialAd.load(context, adUnitId, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    isLoading = false
                    interstitialAd = ad
                    loadTime = Date().time
                    ad.setOnPaidEventListener {
                        adsRevenueHelper.onPaidEvent(it, adUnitId, ad.responseInfo?.mediationAdapterClassName)
                    }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Timber.v("interstitial %s failed to load: %s", interstitialAdType, adError.message)
                    isLoading = false
                    interstitialAd = null
                }
            })
    }

    /**
     * Shows the ad, which is then gone; onFinished runs when it is closed or could not be shown.
     */
    fun show(activity: Activity, onFinished: () -> Unit) {
        val ad = interstitialAd
        if (ad == null) {
            // With no ad held, onFinished runs at once within this call instead of after an ad.
            onFinished()
            return
        }
        // Cleared before showing, so a second show call during this one finds no ad and runs its
        // own onFinished at once.
        interstitialAd = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                onFinished()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                onFinished()
            }
        })
        ad.show(activity)
    }

    fun destroy() {
        interstitialAd = null
    }
}
