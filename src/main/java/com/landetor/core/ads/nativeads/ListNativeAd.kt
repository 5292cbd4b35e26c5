package com.landetor.core.ads.nativeads

import android.content.Context
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.events.AppEventsHelper

/**
 * A native ad that takes the position remote config gives it in a list or view pager.
 */
class ListNativeAd(
    context: Context,
    nativeAdScreenType: NativeAdScreenType,
    nativeAdId: String,
    override val positionInList: Int,
    adsRevenueHelper: AdsRevenueHelper,
    eventHelper: AppEventsHelper
) : SimpleNativeAd(context, nativeAdScreenType, nativeAdId, adsRevenueHelper, eventHelper),
    BaseNativeAd.ListNativeInterface
