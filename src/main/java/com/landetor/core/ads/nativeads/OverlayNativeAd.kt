package com.landetor.core.ads.nativeads

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.events.AppEventsHelper

/**
 * A native ad shown over the screen in a parent view the activity provides: full screen on start,
 * or at the bottom after a set-as. Closing it (back, or the SDK closing it) uses it up.
 */
class OverlayNativeAd(
    context: Context,
    override val overlayNativeAdSubType: OverlayNativeAdSubType,
    nativeAdId: String,
    adsRevenueHelper: AdsRevenueHelper,
    eventHelper: AppEventsHelper
) : SimpleNativeAd(
    context,
    if (overlayNativeAdSubType == OverlayNativeAdSubType.FULLSCREEN_ON_START) NativeAdScreenType.FULLSCREEN_NATIVE
    else NativeAdScreenType.SET_AS_BOTTOM,
    nativeAdId, adsRevenueHelper, eventHelper
), BaseNativeAd.OverlayScreenInterface {

    private var parentView: ViewGroup? = null
    private var onClosed: (() -> Unit)? = null

    override val isVisible: Boolean
        get() = parentView != null

    fun showFullScreenAd(parent: ViewGroup?) {
        showFullScreenAdWithCallback(parent) {}
    }

    /**
     * onClosed runs when the ad is closed, or at once when it cannot be shown.
     */
    fun showFullScreenAdWithCallback(parent: ViewGroup?, onClosed: () -> Unit) {
        if (parent == null || nativeAdCurrentState != NativeAdState.LOADED) {
            onClosed()
            return
        }
        val view = returnViewForInflating()
        (view.parent as? ViewGroup)?.removeView(view)
        parent.addView(view)
        parent.visibility = View.VISIBLE
        parentView = parent
        this.onClosed = onClosed
    }

    fun fireForcedAdClosing() {
        ForceCloseAd()
    }

    override fun ForceCloseAd() {
        val parent = parentView ?: return
        parent.removeView(returnViewForInflating())
        parent.visibility = View.GONE
        parentView = null
        destroyNativeAd()
        val callback = onClosed
        onClosed = null
        callback?.invoke()
    }

    override fun PerformAdditionalHideOfAds() {
        ForceCloseAd()
    }
}
