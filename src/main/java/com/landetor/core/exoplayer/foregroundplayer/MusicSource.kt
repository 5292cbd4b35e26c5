package com.landetor.core.exoplayer.foregroundplayer

import android.support.v4.media.MediaMetadataCompat
import com.landetor.core.database.classicalmusic.entity.Song
import com.landetor.core.database.classicalmusic.repository.ClassicalMusicRepository

/**
 * The songs ForegroundMusicService plays, read from the classical music database. The reads are
 * blocking Room queries: call them off the main thread.
 */
class MusicSource(private val classicalMusicRepository: ClassicalMusicRepository) {

    /** The songs of a category, in sorting order. */
    fun getSongsByCategoryId(categoryId: String): List<MediaMetadataCompat> =
        classicalMusicRepository.classicalMusicDAO.getAllCurrentSongsByCatId(categoryId).map { it.song.toMediaMetadata() }

    /**
     * The playlist for a song: all songs of its category, in sorting order. Empty when no song has
     * this id.
     */
    fun getPlaylistForSong(songId: String): List<MediaMetadataCompat> {
        val song = classicalMusicRepository.classicalMusicDAO.getCurrentSongById(songId)?.song ?: return emptyList()
        return getSongsByCategoryId(song.categoryID)
    }

    private fun Song.toMediaMetadata(): MediaMetadataCompat = MediaMetadataCompat.Builder()
        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id)
        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, name)
        .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, compositor)
        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, song_url)
        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, image_url)
        .build()
}
