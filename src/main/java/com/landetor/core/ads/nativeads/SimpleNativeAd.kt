/*
 * Gives a native ad a minimal view: one TextView for the headline inside a NativeAdView. That view
 * is built once with the object and reused for every ad it receives. The base class hands each
 * loaded ad to populateNativeAdView, and screens take the same view from returnViewForInflating.
 */
package com.landetor.core.ads.nativeads

import android.content.Context
import android.view.View
import android.widget.TextView
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.events.AppEventsHelper
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import timber.log.Timber

/**
 * A native ad drawn as its headline inside the SDK's NativeAdView; the screens insert that view
 * where the ad belongs.
 */
open class SimpleNativeAd(
    context: Context,
    nativeAdScreenType: NativeAdScreenType,
    nativeAdId: String,
    adsRevenueHelper: AdsRevenueHelper,
    eventHelper: AppEventsHelper
) : BaseNativeAd(context, nativeAdScreenType, nativeAdId, adsRevenueHelper, eventHelper) {

    private val nativeAdView = NativeAdView(context)
    private val headlineView = TextView(context)

    init {
        nativeAdView.addView(headlineView)
        // Registering the text view as the headline asset lets the SDK treat it as part of the ad,
        // for example when handling clicks on it.
        nativeAdView.setHeadlineView(headlineView)
    }

    override fun populateNativeAdView(
        nativeAd: NativeAd,
        populatingNativeAdViewFinished: (Boolean) -> Unit
    ) {
        headlineView.text = nativeAd.headline
        // Binding the ad to the view is what makes the SDK track this view for the ad's
        // impressions and clicks.
        nativeAdView.setNativeAd(nativeAd)
        // Always reports success, since filling one text view has no step that can fail.
        populatingNativeAdViewFinished(true)
    }

    override fun AdImpression() {
        Timber.v("native %s impression", nativeAdScreenType)
    }

    override fun AdClicked() {
        Timber.v("native %s clicked", nativeAdScreenType)
    }

    override fun returnViewForInflating(): View = nativeAdView
}
