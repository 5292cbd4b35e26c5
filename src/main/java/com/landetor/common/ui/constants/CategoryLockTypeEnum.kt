package com.landetor.common.ui.constants

/**
 * A category's lock type as stored in the database (lock_type column).
 */
enum class CategoryLockTypeEnum(val value: Int) {
    FREE(1),
    VIDEO_LOCK(2),
    PREMIUM(3)
}
