/*
 * Shows one list of Any as category rows and native ad rows. getItemViewType sorts each item by
 * whether it is a BaseNativeAd, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder fills a row only when the holder type and the item type agree. An item of any
 * other type leaves its row unfilled. The first constructor lambda counts two items as one entry
 * when they are the same object, or when both are categories with the same category.id. The second
 * lambda compares them with equals.
 */
package com.landetor.ringtones.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landetor.common.ui.base.BaseListAdapter
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.nativeads.BaseNativeAd
import com.landetor.core.database.ringtones.relations.CategoryFullData
import com.landetor.ringtones.ui.adapter.holder.CategoryViewHolder
import com.landetor.ringtones.ui.adapter.holder.NativeAdViewHolder
import com.landetor.ringtones.ui.viewmodels.CategoryListInteractions

/**
 * Categories with list native ads between them. A row tap goes to the view model, which turns it
 * into an OpenCategoryRingtones event.
 */
class CategoryListAdapter(
    val context: Context,
    val viewModel: CategoryListInteractions,
    val adsManager: AdsManager
) : BaseListAdapter<Any>(
    { oldItem, newItem -> oldItem === newItem || (oldItem is CategoryFullData && newItem is CategoryFullData && oldItem.category.id == newItem.category.id) },
    { oldItem, newItem -> oldItem == newItem }
) {

    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is BaseNativeAd) VIEW_TYPE_AD else VIEW_TYPE_CATEGORY

    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == VIEW_TYPE_AD) NativeAdViewHolder(parent) else CategoryViewHolder(inflater, parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is CategoryViewHolder && item is CategoryFullData) {
            // A premium value that is still null counts as not premium, so locked categories show
            // their badge until the value arrives.
            holder.bind(item, viewModel.isUserPremium().value == true)
            holder.itemView.setOnClickListener { viewModel.onCategoryClicked(item) }
        } else if (holder is NativeAdViewHolder && item is BaseNativeAd) {
            holder.bind(item)
        }
    }

    companion object {
        private const val VIEW_TYPE_CATEGORY = 0
        private const val VIEW_TYPE_AD = 1
    }
}
