package com.landetor.core.database.ringtones.relations

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.database.ringtones.entity.RingtoneFavorites
import kotlinx.parcelize.Parcelize

/**
 * A ringtone with its favorites row, which is null when the ringtone was never marked.
 */
@Parcelize
data class RingtoneFullData(
    @Embedded
    val ringtone: Ringtone,
    @Relation(parentColumn = "id", entityColumn = "ringtoneId")
    val ringtoneFavorites: RingtoneFavorites?
) : Parcelable
