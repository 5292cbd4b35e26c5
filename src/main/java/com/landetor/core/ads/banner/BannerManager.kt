/*
 * loadBanner creates one AdView and keeps it in adView from the moment the request starts, so
 * calls made while it loads or after it has loaded return at once. isLoaded and bannerLoadedState
 * turn true when the ad arrives; destroyAd resets both and releases the view.
 */
package com.landetor.core.ads.banner

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.utils.Utils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * The one bottom banner the screens share. A failed banner is dropped, so the next screen's
 * loadBanner asks again.
 */
@Singleton
class BannerManager @Inject constructor(
    @param:ApplicationContext val context: Context,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val appEventsHelper: AppEventsHelper,
    private val adsRevenueHelper: AdsRevenueHelper
) {
    private var adView: AdView? = null
    private var isLoaded = false
    val bannerLoadedState = MutableLiveData<Boolean>()

    fun loadBanner() {
        if (Utils.isUserPremium(context) || adView != null) return
        // With no banner ad unit id in the remote config, nothing is created and adView stays
        // null, so a later call checks again.
        val adUnitId = remoteConfigHelper.getAdsOnBottomScreenConfiguration().adIDS.banner ?: return
        val banner = AdView(context)
        banner.setAdUnitId(adUnitId)
        banner.setAdSize(AdSize.BANNER)
        // Paid events are reported with the unit id and with the adapter class from the banner's
        // response info, read when the event fires.
        banner.setOnPaidEventListener {
            adsRevenueHelper.onPaidEvent(it, adUnitId, banner.responseInfo?.mediationAdapterClassName)
        }
        banner.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                isLoaded = true
                bannerLoadedState.postValue(true)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Timber.v("banner failed to load: %s", adError.message)
                destroyAd()
            }
        })
        adView = banner
        banner.loadAd(AdRequest.Builder().build())
    }

    fun returnBannerViewIfLoaded(): AdView? {
        // Returns null while the request is still out, even though adView is already set.
        return if (isLoaded) adView else null
    }

    fun destroyAd() {
        adView?.destroy()
        adView = null
        isLoaded = false
        // Posted even when no banner existed, so observers see false after every destroyAd call.
        bannerLoadedState.postValue(false)
    }
}
