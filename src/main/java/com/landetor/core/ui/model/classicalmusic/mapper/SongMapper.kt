/*
 * Turns a LiveData list of songs, each joined with an optional favorite record, into a LiveData
 * list of SongItem. Song fields are copied one to one by name. The conversion reruns whenever the
 * source emits.
 */
package com.landetor.core.ui.model.classicalmusic.mapper

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.landetor.core.database.classicalmusic.relations.SongFullData
import com.landetor.core.mapper.Mapper
import com.landetor.core.ui.model.classicalmusic.data.SongItem

class SongMapper : Mapper<LiveData<List<SongFullData>>, LiveData<List<SongItem>>> {
    override suspend fun map(from: LiveData<List<SongFullData>>): LiveData<List<SongItem>> {
        // favorite stays null when a song has no favorite record. A SongItem can therefore hold
        // null, true or false, and null is kept apart from a stored false.
        return from.map { list ->
            list.map { item ->
                SongItem(
                        id = item.song.id,
                        categoryID = item.song.categoryID,
                        name = item.song.name,
                        song_url = item.song.song_url,
                        image_url = item.song.image_url,
                        licence = item.song.licence,
                        licence_url = item.song.licence_url,
                        author = item.song.author,
                        author_url = item.song.author_url,
                        bio = item.song.bio,
                        compositor = item.song.compositor,
                        sorting_order = item.song.sorting_order,
                        favorite = item.songFavorites?.favorite
                )
            }
        }
    }
}
