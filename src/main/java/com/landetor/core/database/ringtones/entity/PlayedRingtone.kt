/*
 * Records a played ringtone; with its id as the key, each ringtone appears at most once.
 */
package com.landetor.core.database.ringtones.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "played_ringtones_table")
data class PlayedRingtone(
    @PrimaryKey
    var ringtoneId: String
)
