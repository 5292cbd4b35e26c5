/*
 * Holds one inflated language row and fills it for a given Language and view model. The row is
 * inflated against the parent without attaching, leaving RecyclerView to add it.
 */
package com.landetor.classes.ui.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landetor.classes.databinding.LanguageListItemBinding
import com.landetor.classes.ui.viewmodel.LanguagesViewModel
import com.landetor.core.utils.language.Language

/**
 * One row of the language list; a tap selects its language.
 */
class LanguageViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    val binding: LanguageListItemBinding = LanguageListItemBinding.inflate(inflater, parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: LanguagesViewModel, item: Language) {
        binding.language = item
        binding.viewModel = viewModel
        // A new listener on each bind replaces the old one, so a recycled row reports the item it
        // currently shows.
        binding.root.setOnClickListener { viewModel.languageSelected(item) }
        // Applies the pending name update now, so a recycled row doesn't keep the previous
        // language until the next frame.
        binding.executePendingBindings()
    }
}
