package com.landetor.core.ads.video

/**
 * What the screens hear from the rewarded video. Reworded comes while the video is still on
 * screen and Closed after it, so Reworded is never the value a new observer finds.
 */
enum class RewordedVideoUIStates {
    NotLoaded,
    Loaded,
    // No video could be shown (none loaded, no activity, or today's cap reached): the caller
    // goes on without the reward.
    Failed,
    Reworded,
    Closed
}
