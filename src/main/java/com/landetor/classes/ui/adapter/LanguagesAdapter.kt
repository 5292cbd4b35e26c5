/*
 * Shows a list of Language items. Rows count as the same item when their shortName matches, and
 * their contents are unchanged when the items are equal. Each row is bound to the view model and
 * gets a checkmark when its shortName is the view model's current language.
 */
package com.landetor.classes.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.landetor.classes.ui.adapter.holder.LanguageViewHolder
import com.landetor.classes.ui.viewmodel.LanguagesViewModel
import com.landetor.common.ui.base.BaseListAdapter
import com.landetor.core.utils.language.Language

class LanguagesAdapter(val viewModel: LanguagesViewModel) : BaseListAdapter<Language>({oldItem, newItem -> oldItem.shortName == newItem.shortName},
    {oldItem, newItem -> oldItem == newItem}) {

    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder {
        return LanguageViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LanguageViewHolder) {
                holder.bind(viewModel, getItem(position))
            // Both branches set the visibility because a recycled holder keeps the checkmark state
            // of its last row. INVISIBLE keeps the row layout the same size.
            if (viewModel.returnCurrentLanguage() == getItem(position).shortName) {
                holder.binding.activeLangCheckmark.visibility = View.VISIBLE
            } else {
                holder.binding.activeLangCheckmark.visibility = View.INVISIBLE
            }
        }
    }
}
