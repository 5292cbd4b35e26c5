/*
 * Room table holding one nullable favorite flag per song id, joined to songs through SongFullData.
 */
package com.landetor.core.database.classicalmusic.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "song_favorite_table")
data class SongFavorites(
    @PrimaryKey
    var songId: String,
    var favorite: Boolean?
)
