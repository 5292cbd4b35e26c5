/*
 * fetchAd loads at most one ad at a time and stamps its load time, isLoaded counts it as ready for
 * four hours, and showAd attaches full-screen callbacks that drop the ad once it is dismissed or
 * fails to show, so the next fetchAd loads a fresh one. Paid events on a loaded ad go to
 * AdsRevenueHelper with the ad unit id and the mediation adapter name.
 */
package com.landetor.core.ads.appopen

import android.app.Activity
import android.content.Context
import com.landetor.core.ads.BaseAd
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.utils.Utils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * The app-open ad shown when the user comes back to MainActivity. AdsManager fetches it on pause
 * and decides on resume whether it is shown.
 */
@Singleton
class AppOpenAdManager @Inject constructor(
    @param:ApplicationContext val context: Context,
    private val utils: Utils,
    private val adsRevenueHelper: AdsRevenueHelper,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val appEventsHelper: AppEventsHelper
) : BaseAd() {

    private var appOpenAd: AppOpenAd? = null
    /**
     * Set before AppOpenAd.load and cleared in both load callbacks, so repeated fetchAd calls
     * while a request is out are ignored.
     */
    private var isLoadingAd = false
    private var isShowingAd = false

    /**
     * An app-open ad is served for four hours after it arrives.
     */
    val isLoaded: Boolean
        get() = appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)

    fun fetchAd() {
        // Premium users never load one; a held ad blocks a new load only while under four hours
        // (14,400,000 ms) old, so one loaded 3 hours ago blocks it and one loaded 5 hours ago does
        // not.
        if (Utils.isUserPremium(context) || isLoadingAd || isLoaded) return
        // With no app-open ad unit id in the remote config, the method returns before isLoadingAd
        // is set, so nothing is left pending.
        val adUnitId = remoteConfigHelper.getAdsOnResumeConfiguration().adIDS.appOpen ?: return
        isLoadingAd = true
        AppOpenAd.load(context, adUnitId, AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    isLoadingAd = false
                    appOpenAd = ad
                    loadTime = Date().time
                    ad.setOnPaidEventListener {
                        adsRevenueHelper.onPaidEvent(it, adUnitId, ad.responseInfo?.mediationAdapterClassName)
                    }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Timber.v("app open ad failed to load: %s", adError.message)
                    isLoadingAd = false
                }
            })
    }

    fun showAd(activity: Activity) {
        val ad = appOpenAd
        if (isShowingAd || ad == null) return
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                isShowingAd = true
            }

            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                isShowingAd = false
                // Tells observers the ad was closed; this is posted only on dismissal, not when
                // showing fails.
                Utils.appOpenAdClosedSingleLiveData.postValue(true)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd = null
                isShowingAd = false
            }
        })
        ad.show(activity)
    }

    fun destroyAd() {
        appOpenAd = null
    }
}
