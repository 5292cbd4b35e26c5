/*
 * Wraps the two comparison lambdas in a DiffUtil.ItemCallback handed to ListAdapter, and turns the
 * platform's holder creation into a call that also receives an inflater.
 */
package com.landetor.common.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * ListAdapter whose item comparisons are passed as functions; subclasses create holders with the
 * parent's inflater.
 */
abstract class BaseListAdapter<T : Any>(
    areItemsSame: (T, T) -> Boolean,
    areContentsSame: (T, T) -> Boolean
) : ListAdapter<T, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<T>() {
    /**
     * DiffUtil asks this first to pair old and new items, then calls areContentsTheSame only for
     * matched pairs, rebinding those that differ.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = areItemsSame(oldItem, newItem)
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = areContentsSame(oldItem, newItem)
}) {

    abstract fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        onCreateViewHolder(parent, LayoutInflater.from(parent.context), viewType)

    // Widened from protected so code outside the adapter can read an item by position.
    public override fun getItem(position: Int): T = super.getItem(position)
}
