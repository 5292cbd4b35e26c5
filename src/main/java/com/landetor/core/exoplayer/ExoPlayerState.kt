package com.landetor.core.exoplayer

/**
 * Player states as the screens draw them. Playing is a ready player that plays; Ready is a ready
 * player that is paused; Stop is playback stopped by the app.
 */
enum class ExoPlayerState {
    Buffering,
    Ended,
    Error,
    Idle,
    Playing,
    Ready,
    Stop
}
