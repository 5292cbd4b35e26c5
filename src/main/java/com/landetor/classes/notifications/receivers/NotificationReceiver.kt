/*
 * Posts a notification chosen by the integer id carried in the received intent, and opens
 * MainActivity when the user taps it. The id selects the body text and the analytics event to log,
 * and it is also the PendingIntent request code and the notification id. When the id equals
 * NotificationsManager.FRIDAY_NOTIF_ID, the Friday preference flag is cleared and the Friday and
 * Saturday notifications are scheduled again before anything is shown.
 */
package com.landetor.classes.notifications.receivers

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager

import com.landetor.classes.MainActivity
import com.landetor.classes.R
import com.landetor.classes.notifications.NotificationsManager
import com.landetor.core.events.AppEventsHelper

import timber.log.Timber

// Shows the notification that matches the received notification id
class NotificationReceiver : BroadcastReceiver() {

    /**
     * Timber.tag only applies to the next logging call, so this tag does not stay on later logs
     * from this receiver.
     */
    init {
        Timber.tag(NotificationReceiver::class.java.name)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val notificationsManager = context?.let { NotificationsManager(context = it) }
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context!!)
        var currentNotifId = 0
        // nothing is shown without an intent carrying a notification id
        intent?.let { recNotif ->
            if (recNotif.hasExtra("NOTIF_BUNDLE_NOTIF_ID")) {
                // hasExtra has already passed, so -1 is only returned when the extra is stored
                // under another type.
                currentNotifId = recNotif.getIntExtra("NOTIF_BUNDLE_NOTIF_ID", -1)
                // Friday notification: schedule the weekend notifications again
                if (currentNotifId == NotificationsManager.FRIDAY_NOTIF_ID) {
                    // The flag is set to false before the two scheduling calls run, and apply()
                    // writes it asynchronously.
                    sharedPreferences.edit()
                        .putBoolean("FRIDAY_NOTIF_SCHEDULED_PREFS_KEY", false)
                        .apply()
                    context?.let { notificationsManager?.scheduleFridayNotif(it) }
                    context?.let { notificationsManager?.scheduleSaturdayNotif(it) }
                }
                // Ids 65123 and 65126 or 65127 are compared as literals next to the two
                // NotificationsManager constants. The Friday, Saturday and 65123 ids all get
                // notif_text_1.
                val notifBody = context?.let {
                    when (currentNotifId) {
                        65123 -> it.resources.getString(R.string.notif_text_1)
                        NotificationsManager.FRIDAY_NOTIF_ID -> it.resources.getString(R.string.notif_text_1)
                        NotificationsManager.SATURDAY_NOTIF_ID -> it.resources.getString(R.string.notif_text_1)
                        65126 -> it.resources.getString(R.string.premium_category_unlock_notif)
                        65127 -> it.resources.getString(R.string.subscription_update_payemnt_method)
                        else -> ""
                    }
                } ?: ""
                val openAppIntent = Intent(context, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    // The extra's key is the id as text, so id 65126 is put as key "65126" with
                    // value 65126.
                    putExtra(currentNotifId.toString(), currentNotifId)
                    var premiumCatUnlockedId: String? = ""
                    // The premium category id is forwarded only when it is present and not empty.
                    if (recNotif.hasExtra("NOTIF_BUNDLE_PREMIUM_CAT_ID"))
                        premiumCatUnlockedId = recNotif.getStringExtra("NOTIF_BUNDLE_PREMIUM_CAT_ID")
                    if (!premiumCatUnlockedId.isNullOrEmpty()) {
                        putExtra("NOTIF_BUNDLE_PREMIUM_CAT_ID", premiumCatUnlockedId)
                    }
                }
                val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                // Using the id as the request code gives each id its own PendingIntent.
                // FLAG_UPDATE_CURRENT replaces the extras of an earlier one that has the same id.
                val openAppPendingIntent = PendingIntent.getActivity(context, currentNotifId, openAppIntent, flags)
                context?.let {
                    // On Android 8 and later the notification only appears if a channel with this
                    // id exists.
                    val builder = NotificationCompat.Builder(it, "FUNNY_SAYING_RINGTONES_CHANNEL")
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.small_image)
                        .setColor(ContextCompat.getColor(it, R.color.green))
                        .setContentTitle(it.resources.getString(R.string.app_name))
                        .setContentText(notifBody)
                        .setContentIntent(openAppPendingIntent)

                    builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

                    val notificationManager: NotificationManager =
                        it.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // Notifying again with the same id replaces the earlier notification rather
                    // than adding a new one.
                    notificationManager.notify(currentNotifId, builder.build())

                    // Ids 65127 and unknown ids log no event.
                    when (currentNotifId) {
                        65123 -> AppEventsHelper.logNotifEvent(it, "re_engage_notif_1_sent")
                        NotificationsManager.FRIDAY_NOTIF_ID -> AppEventsHelper.logNotifEvent(it, "re_engage_notif_1_sent")
                        NotificationsManager.SATURDAY_NOTIF_ID -> AppEventsHelper.logNotifEvent(it, "re_engage_notif_1_sent")
                        65126 -> AppEventsHelper.logNotifEvent(it, "unlock_for_free_notif_sent")
                    }
                }
            }
        }
    }
}
