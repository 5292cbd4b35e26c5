package com.landetor.ringtones.ui.adapter.holder

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.landetor.core.ads.nativeads.BaseNativeAd

/**
 * A list row that holds a native ad's view. The ad view moves here from wherever it was shown.
 */
class NativeAdViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    FrameLayout(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
) {
    fun bind(ad: BaseNativeAd) {
        val container = itemView as FrameLayout
        container.removeAllViews()
        if (ad.nativeAdCurrentState != BaseNativeAd.NativeAdState.LOADED) return
        val adView = ad.returnViewForInflating()
        (adView.parent as? ViewGroup)?.removeView(adView)
        container.addView(adView)
    }
}
