package com.landetor.core.database.ringtones.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Every column has a default so the DAO can build a row with the no-arg constructor and setters.
 * Parcelable because it travels inside RingtoneFullData as a navigation argument.
 */
@Parcelize
@Entity(tableName = "ringtone_table")
data class Ringtone(
    @PrimaryKey
    var id: String = "",
    var categoryID: String = "",
    var name: String = "",
    var ringtone_url: String = "",
    var image_url: String = "",
    var licence: String = "",
    var licence_url: String = "",
    var author: String = "",
    var author_url: String = "",
    var duration: String = "",
    var sorting_order: Int = 0
) : Parcelable {
    // The row number a list shows beside the ringtone; not a column.
    @Ignore
    @IgnoredOnParcel
    var listNumberIndicator: Int = 0
}
