/*
 * Holds one unit of a converter category, linked to it through categoryID, sortable by
 * sorting_order and parcelable in one fixed field order that writeToParcel and createFromParcel
 * must both follow.
 */
package com.landetor.core.ui.model.unitconverter.data

import android.os.Parcel
import android.os.Parcelable

data class UnitUCItem(
    var id: String = "",
    var categoryID: String = "",
    var name: String? = "",
    var unit_sign: String = "",
    var primary_unit: Boolean,
    var sorting_order: Int
) : Parcelable, Comparable<UnitUCItem> {

    override fun compareTo(other: UnitUCItem): Int {
        return this.sorting_order.compareTo(other.sorting_order)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(categoryID)
        dest.writeString(name)
        dest.writeString(unit_sign)
        // primary_unit travels as an int: true is written as 1, and on reading any nonzero value
        // counts as true.
        dest.writeInt(if (primary_unit) 1 else 0)
        dest.writeInt(sorting_order)
    }

    class Creator : Parcelable.Creator<UnitUCItem> {
        /**
         * Only name is read without !!, so a null name survives the round trip while a null in any
         * other string field throws.
         */
        override fun createFromParcel(parcel: Parcel): UnitUCItem {
            return UnitUCItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UnitUCItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnitUCItem> = Creator()
    }
}
