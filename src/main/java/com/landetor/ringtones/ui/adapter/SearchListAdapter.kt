/*
 * Shows search results from one list of Any? as three kinds of rows: categories, ringtones and
 * labels. getItemViewType picks the kind from the item's type, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder fills it only when the holder and the item agree. Category
 * taps and ringtone taps go to SearchViewModel.
 */
package com.landetor.ringtones.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.landetor.core.database.ringtones.relations.CategoryFullData
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.ringtones.R
import com.landetor.ringtones.ui.adapter.holder.CategoryViewHolder
import com.landetor.ringtones.ui.adapter.holder.RingtoneViewHolder
import com.landetor.ringtones.ui.viewmodels.SearchViewModel

/**
 * Search results: section labels, found categories and found ringtones. The results arrive as
 * List<Any?>, so this is a ListAdapter of Any? rather than a BaseListAdapter.
 */
class SearchListAdapter(val context: Context, val viewModel: SearchViewModel) :
    ListAdapter<Any?, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Any?>() {
        /**
         * Both checks use equals, so an item whose contents change counts as a different entry.
         * The diff then removes the old row and inserts a new one instead of rebinding the row in
         * place.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }) {

    class LabelViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.search_label_list_item, parent, false)) {
        val label: TextView = itemView.requireViewById(R.id.search_title)
    }

    // CategoryFullData and RingtoneFullData get their own rows. Everything else, null included,
    // falls into the label row.
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is CategoryFullData -> VIEW_TYPE_CATEGORY
        is RingtoneFullData -> VIEW_TYPE_RINGTONE
        else -> VIEW_TYPE_LABEL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_CATEGORY -> CategoryViewHolder(inflater, parent)
            VIEW_TYPE_RINGTONE -> RingtoneViewHolder(inflater, parent)
            else -> LabelViewHolder(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when {
            holder is CategoryViewHolder && item is CategoryFullData -> {
                holder.bind(item, viewModel.isUserPremium().value == true)
                holder.itemView.setOnClickListener { viewModel.onCategoryClicked(item) }
            }
            holder is RingtoneViewHolder && item is RingtoneFullData -> {
                // Number 0 hides the number. With playing and buffering both false, the row shows
                // the stored duration and the play icon, so search rows never preview.
                holder.bind(item, 0, false, false, "")
                holder.itemView.setOnClickListener { viewModel.onRingtoneClicked(item) }
                // The play button opens the ringtone, just as a tap on the row does.
                holder.playWrap.setOnClickListener { viewModel.onRingtoneClicked(item) }
            }
            holder is LabelViewHolder && item is SearchViewModel.SearchLabel -> holder.label.text = item.label
        }
    }

    companion object {
        private const val VIEW_TYPE_LABEL = 0
        private const val VIEW_TYPE_CATEGORY = 1
        private const val VIEW_TYPE_RINGTONE = 2
    }
}
