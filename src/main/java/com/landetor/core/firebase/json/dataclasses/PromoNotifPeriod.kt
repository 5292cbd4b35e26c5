package com.landetor.core.firebase.json.dataclasses

/**
 * A window, in hours since the user's last entry, in which the promo banner shows.
 */
class PromoNotifPeriod(val start_time: Double = 0.0, val end_time: Double = 0.0)
