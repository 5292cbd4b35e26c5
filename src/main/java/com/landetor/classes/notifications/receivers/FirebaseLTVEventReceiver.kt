package com.landetor.classes.notifications.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.landetor.core.events.AppEventsHelper

/**
 * Fired by the alarm NotificationsManager.scheduleSendingFirebaseLTVEventReceiver sets: logs the
 * user's overall ad revenue event (once per install).
 */
class FirebaseLTVEventReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let { AppEventsHelper.logEventOverallRevenueOnAppsFlyer(it) }
    }
}
