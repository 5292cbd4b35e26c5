/*
 * Joins a Song row to its SongFavorites row, matched on songId; songFavorites is null when the
 * song has no favorite row.
 */
package com.landetor.core.database.classicalmusic.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.database.classicalmusic.entity.Song
import com.landetor.core.database.classicalmusic.entity.SongFavorites

data class SongFullData(
    @Embedded
    val song: Song,
    @Relation(parentColumn = "id", entityColumn = "songId")
    val songFavorites: SongFavorites?
)
