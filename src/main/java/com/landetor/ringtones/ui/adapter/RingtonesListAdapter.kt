package com.landetor.ringtones.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.nativeads.BaseNativeAd
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.core.exoplayer.ExoPlayerState
import com.landetor.ringtones.ui.adapter.holder.NativeAdViewHolder
import com.landetor.ringtones.ui.adapter.holder.RingtoneViewHolder
import com.landetor.ringtones.ui.viewmodels.RingtonesListViewModel

/**
 * Numbered ringtones with list native ads between them (the ringtones of a category, or the
 * favorites). The row opens the ringtone; its play button previews it. The lists arrive as
 * List<Any?>, so this is a ListAdapter of Any? rather than a BaseListAdapter (whose items are
 * non-null).
 */
class RingtonesListAdapter(
    val viewModel: RingtonesListViewModel,
    val context: Context,
    val adsManager: AdsManager
) : ListAdapter<Any?, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Any?>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem === newItem ||
            (oldItem is RingtoneFullData && newItem is RingtoneFullData && oldItem.ringtone.id == newItem.ringtone.id)
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}) {

    fun getItemAtPosition(position: Int): Any? = currentList.getOrNull(position)

    /** Takes the read-only List, so both List<Any> (favorites) and List<Any?> (ringtones) fit. */
    override fun submitList(list: List<Any?>?) {
        super.submitList(list)
    }

    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is BaseNativeAd) VIEW_TYPE_AD else VIEW_TYPE_RINGTONE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == VIEW_TYPE_AD) NativeAdViewHolder(parent) else RingtoneViewHolder(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is RingtoneViewHolder && item is RingtoneFullData) {
            val current = item.ringtone.id == viewModel.currentRingtoneid
            val state = viewModel.exoPlayerState.value
            holder.bind(
                item,
                item.ringtone.listNumberIndicator,
                current && state == ExoPlayerState.Playing,
                current && state == ExoPlayerState.Buffering,
                viewModel.songProgress
            )
            holder.itemView.setOnClickListener { viewModel.onRingtoneClicked(item) }
            holder.playWrap.setOnClickListener { viewModel.onPlayClicked(item.ringtone, holder.bindingAdapterPosition) }
        } else if (holder is NativeAdViewHolder && item is BaseNativeAd) {
            holder.bind(item)
        }
    }

    companion object {
        private const val VIEW_TYPE_RINGTONE = 0
        private const val VIEW_TYPE_AD = 1
    }
}
