package com.landetor.core.utils

/**
 * The app section the user was last in; stored by name (Utils.storeLastActiveModule).
 */
enum class LastActiveModule {
    RINGTONE_MODULE,
    WALLPAPER_MODULE,
    CALL_SCREEN_MODULE,
    LIVE_WALLPAPER_MODULE,
    WHATS_APP_STICKERS,
    UNIT_CONVERTER_MODULE,
    CLASSICAL_MUSIC
}
