/*
 * Favorite flag for a ringtone id, which may be null. It is Parcelable so it can travel inside
 * RingtoneFullData.
 */
package com.landetor.core.database.ringtones.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "ringtone_favorite_table")
data class RingtoneFavorites(
    @PrimaryKey
    var ringtoneId: String,
    var favorite: Boolean?
) : Parcelable
