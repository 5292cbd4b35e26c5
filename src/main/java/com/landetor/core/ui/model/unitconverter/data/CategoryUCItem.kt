/*
 * Holds one unit-converter category for the UI, ordered by sorting_order and passed between
 * Android components as a Parcelable. writeToParcel and createFromParcel must use the same field
 * order, or values land in the wrong fields.
 */
package com.landetor.core.ui.model.unitconverter.data

import android.os.Parcel
import android.os.Parcelable

data class CategoryUCItem(
    var id: String,
    var image_url: String,
    var number_of_units: Int,
    var category_color: String,
    var sorting_order: Int,
    var name: String
) : Parcelable, Comparable<CategoryUCItem> {

    /**
     * Compares only sorting_order, so two categories that differ elsewhere but share an order
     * compare as 0 yet are not equal.
     */
    override fun compareTo(other: CategoryUCItem): Int {
        return this.sorting_order.compareTo(other.sorting_order)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(image_url)
        dest.writeInt(number_of_units)
        dest.writeString(category_color)
        dest.writeInt(sorting_order)
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<CategoryUCItem> {
        /**
         * A null in any of the four string fields throws NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel): CategoryUCItem {
            return CategoryUCItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CategoryUCItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryUCItem> = Creator()
    }
}
