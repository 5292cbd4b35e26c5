/*
 * Holds one rewarded video ad at a time and moves it through RewordedVideoState. It loads only
 * from NotLoaded, and shows only a loaded ad under an hour old that the daily cap in AdsCap still
 * allows. Screens follow videoAdState, which receives Loaded, Failed, Reworded and Closed as the
 * load and show callbacks arrive. Each path that ends a video starts the next load: dismissal,
 * failure to show, or refusal to show.
 */
package com.landetor.core.ads.video

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.BaseAd
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.firebase.json.dataclasses.AdsCap
import com.landetor.core.sharedprefs.SharedPrefsManager
import com.landetor.core.utils.Utils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * The rewarded video that unlocks a category, capped per day by the category-unlock
 * configuration. Every state change is set on the main thread, where the SDK calls back.
 */
@Singleton
class RewordedVideoHelper @Inject constructor(
    @param:ApplicationContext val context: Context,
    private val utils: Utils,
    private val adsRevenueHelper: AdsRevenueHelper,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val sharedPrefsManager: SharedPrefsManager,
    private val appEventsHelper: AppEventsHelper
) : BaseAd() {

    /**
     * Tracked apart from currentState: showing clears it at once, while the state stays Showing
     * until a show callback arrives.
     */
    private var rewardedAd: RewardedAd? = null
    private var currentState = RewordedVideoState.NotLoaded
    val videoAdState = MutableLiveData<RewordedVideoUIStates?>()

    /**
     * The capping value is read through a lambda, so each check uses the remote config of that
     * moment.
     */
    private val adsCap = AdsCap(
        AdsCap.AdCapType.CATEGORY_UNLOCK,
        { remoteConfigHelper.getAdsOnCategoryUnlockConfiguration().capping },
        sharedPrefsManager
    )

    fun getCurrentRewradedVideoState(): RewordedVideoState = currentState

    fun loadRewordedVideo() {
        // Loading, Loaded and Showing all block a new load, so at most one request is in flight
        // and a loaded ad is never replaced.
        if (Utils.isUserPremium(context) || currentState != RewordedVideoState.NotLoaded) return
        // Without an ad unit id the state stays NotLoaded, so a later call can try again.
        val adUnitId = remoteConfigHelper.getAdsOnCategoryUnlockConfiguration().adIDS.rewarded_ringtones ?: return
        currentState = RewordedVideoState.Loading
        RewardedAd.load(context, adUnitId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
                // This time is what wasLoadTimeLessThanNHoursAgo compares against when a show is
                // requested.
                loadTime = Date().time
                ad.setOnPaidEventListener {
                    adsRevenueHelper.onPaidEvent(it, adUnitId, ad.responseInfo?.mediationAdapterClassName)
                }
                currentState = RewordedVideoState.Loaded
                videoAdState.value = RewordedVideoUIStates.Loaded
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Timber.v("rewarded video failed to load: %s", adError.message)
                rewardedAd = null
                currentState = RewordedVideoState.NotLoaded
                videoAdState.value = RewordedVideoUIStates.NotLoaded
            }
        })
    }

    fun showRewordedVideoAd(fromPromoNotification: Boolean) {
        val ad = rewardedAd
        val activity = AdsManager.activity
        // A rewarded video is served for one hour after it arrives.
        if (ad == null || activity == null || !wasLoadTimeLessThanNHoursAgo(1)
            || !adsCap.checkIfImpressionIsAllowed()
        ) {
            Timber.v("no rewarded video to show (from promo notification: %s)", fromPromoNotification)
            // An ad older than an hour is dropped so that the load below, which needs NotLoaded,
            // can fetch a fresh one. A fresh ad held back only by the cap or a missing activity is
            // kept.
            if (ad != null && !wasLoadTimeLessThanNHoursAgo(1)) destroyAd()
            videoAdState.value = RewordedVideoUIStates.Failed
            loadRewordedVideo()
            return
        }
        // Cleared before showing so the same ad cannot be shown twice; Showing then blocks loads
        // until a callback resets the state.
        rewardedAd = null
        currentState = RewordedVideoState.Showing
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                // The cap counts an impression only once the video is actually on screen.
                adsCap.incrementNumberOfImpressions()
            }

            override fun onAdDismissedFullScreenContent() {
                currentState = RewordedVideoState.NotLoaded
                videoAdState.value = RewordedVideoUIStates.Closed
                loadRewordedVideo()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                currentState = RewordedVideoState.NotLoaded
                videoAdState.value = RewordedVideoUIStates.Failed
                loadRewordedVideo()
            }
        })
        // This callback only announces the reward; granting the unlock is up to whoever observes
        // videoAdState.
        ad.show(activity) { videoAdState.value = RewordedVideoUIStates.Reworded }
    }

    fun destroyAd() {
        rewardedAd = null
        // Only Loaded falls back to NotLoaded; Loading and Showing keep their state so their
        // pending callbacks still finish the cycle.
        if (currentState == RewordedVideoState.Loaded) currentState = RewordedVideoState.NotLoaded
    }
}
