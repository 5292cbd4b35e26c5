/*
 * Holds one live-wallpaper category as a Parcelable, so it can be passed between Android
 * components. Its natural order follows sorting_order.
 */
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
     * Orders by sorting_order. Two items with equal sorting_order compare as equal.
     */
    override fun compareTo(other: CategoryLWItem): Int {
        // Int.compareTo does not overflow the way subtracting two extreme values would.
        return this.sorting_order.compareTo(other.sorting_order)
    }
}
