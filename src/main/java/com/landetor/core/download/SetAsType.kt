package com.landetor.core.download

/**
 * What a downloaded ringtone is used for. Passed between screens by name.
 */
enum class SetAsType {
    RINGTONE,
    NOTIFICATION,
    CONTACT,
    ALARM,
    DOWNLOAD,
    NONE
}
