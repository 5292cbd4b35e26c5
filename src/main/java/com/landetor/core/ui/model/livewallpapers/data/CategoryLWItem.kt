package com.landetor.core.ui.model.livewallpapers.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryLWItem (
        var id: String,
        var image_url: String,
        var lock_type: Int,
        var number_of_wallpapers: Int,
        var category_color: String,
        var sorting_order: Int,
        var name: String,
        var unlocked: Boolean
        ) :
        Parcelable, Comparable<CategoryLWItem> {

    /**
     * Never returns 0. Two items with equal sorting_order each compare as greater than the other.
     */
    override fun compareTo(other: CategoryLWItem): Int {
        return if (this.sorting_order >= other.sorting_order) 1 else -1
    }
}
