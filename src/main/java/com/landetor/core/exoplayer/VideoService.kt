package com.landetor.core.exoplayer

import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * Holds the video player (its own cache, apart from the audio player's) for the sections that
 * show videos. Those screens are not in this codebase; they take the player from here.
 */
class VideoService(val exoPlayer: SimpleExoPlayer)
