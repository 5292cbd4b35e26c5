package com.landetor.core.ads.video

/**
 * Where the rewarded video itself is: there is at most one, and showing uses it up.
 */
enum class RewordedVideoState {
    NotLoaded,
    Loading,
    Loaded,
    Showing
}
