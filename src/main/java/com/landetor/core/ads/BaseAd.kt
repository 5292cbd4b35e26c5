package com.landetor.core.ads

import java.util.Date

/**
 * What every ad keeps: the time it arrived. An ad is served for a limited time only, after which
 * it must not be shown.
 */
abstract class BaseAd {
    var loadTime: Long = 0

    fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        return Date().time - loadTime < numHours * 3_600_000L
    }
}
