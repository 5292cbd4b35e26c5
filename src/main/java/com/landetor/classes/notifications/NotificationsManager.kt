/*
 * Creates the notification channel and schedules the weekend re-engagement alarms and the
 * lifetime-value event alarm. It also posts and cancels the continue-listening notification.
 * Alarms go through the application's AlarmManager with broadcast PendingIntents. The weekend
 * alarms target NotificationReceiver and are keyed by notification id, so a later schedule or
 * cancel reaches the same alarm. Two preference stores are shared. The package-named file holds
 * the on/off switch, which is checked by both weekend schedules and by the music notification but
 * not by the LTV alarm, and it also holds the first-entry time. The default preferences hold the
 * Friday-scheduled flag. To turn notifications on or off, call setNotificationsEnabled rather than
 * writing the preference, since it also schedules or cancels the alarms.
 */
package com.landetor.classes.notifications

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.landetor.classes.MainActivity
import com.landetor.classes.R
import com.landetor.classes.notifications.receivers.FirebaseLTVEventReceiver
import com.landetor.classes.notifications.receivers.NotificationReceiver
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.usersettings.UserSettings
import com.landetor.core.utils.LastActiveModule
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The app's notification channel and its local notifications: the weekend re-engagement
 * notifications (posted by NotificationReceiver), the LTV event alarm, and the "continue
 * listening" notification for non-premium users who leave while music plays.
 */
class NotificationsManager(
    private val context: Context,
    private val ringtonesRepository: RingtonesRepository? = null,
    private val userSettings: UserSettings? = null
) {

    companion object {
        /**
         * Every notification built here uses this id. The channel itself exists only on API 26 and
         * later, after createNotificationChanel runs.
         */
        const val CHANNEL_ID = "FUNNY_SAYING_RINGTONES_CHANNEL"
        const val NOTIF_BUNDLE_NOTIF_ID = "NOTIF_BUNDLE_NOTIF_ID"
        const val FRIDAY_NOTIF_SCHEDULED_PREFS_KEY = "FRIDAY_NOTIF_SCHEDULED_PREFS_KEY"
        const val NOTIFICATIONS_ENABLED_PREFS_KEY = "NOTIFICATIONS_ENABLED_PREFS_KEY"

        /**
         * Each weekend id is both the alarm's request code and its intent extra, so the Friday and
         * Saturday alarms never overwrite each other.
         */
        const val FRIDAY_NOTIF_ID = 65124
        const val SATURDAY_NOTIF_ID = 65125
        /**
         * Used as both the notification id and the activity PendingIntent request code, so a new
         * post replaces the old one and cancel finds it.
         */
        const val NON_PREMIUM_MUSIC_USER_NOTIF_ID = 656130
        const val GO_PREMIUM_MUSIC_SERVICE_BUNDLE_ID = 656129
        private const val LTV_EVENT_REQUEST_CODE = 656131
        /**
         * HOUR_OF_DAY values in the device's time zone: 18 is 6 pm and 12 is noon.
         */
        private const val FRIDAY_NOTIF_HOUR = 18
        private const val SATURDAY_NOTIF_HOUR = 12

        /**
         * Defaults to true, so an install that never called setNotificationsEnabled counts as
         * opted in.
         */
        fun areNotificationsEnabled(context: Context): Boolean =
            context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
                .getBoolean(NOTIFICATIONS_ENABLED_PREFS_KEY, true)

        /**
         * Turning notifications off cancels the scheduled ones; turning them on schedules them.
         */
        fun setNotificationsEnabled(context: Context, enabled: Boolean) {
            context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit()
                .putBoolean(NOTIFICATIONS_ENABLED_PREFS_KEY, enabled).apply()
            // A manager built from the context alone, since scheduling and cancelling need only
            // the context.
            val manager = NotificationsManager(context)
            if (enabled) {
                // Cancelling clears the Friday flag, so turning notifications off and then on
                // again schedules Friday anew.
                manager.scheduleFridayNotif(context)
                manager.scheduleSaturdayNotif(context)
            } else {
                manager.cancelWeekendNotifs()
            }
        }
    }

    // Alarms outlive the screen that sets them: the application's alarm manager holds them.
    private val alarmManager = context.applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Creates the channel NotificationReceiver posts to, then schedules the weekend notifications
     * if they aren't scheduled yet.
     */
    fun createNotificationChanel() {
        // Channels exist only from API 26, but the scheduling below runs on every API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                context.getString(R.string.notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        // Repeated calls don't stack Friday alarms because of its flag, and the Saturday alarm is
        // simply replaced.
        scheduleFridayNotif(context)
        scheduleSaturdayNotif(context)
    }

    /**
     * Schedules the next Friday notification once: the flag (default preferences) stays set until
     * NotificationReceiver posts it and clears the flag.
     */
    fun scheduleFridayNotif(context: Context) {
        // The switch is checked before the flag, so while notifications are disabled neither the
        // alarm nor the flag changes.
        if (!areNotificationsEnabled(context)) return
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        if (prefs.getBoolean(FRIDAY_NOTIF_SCHEDULED_PREFS_KEY, false)) return
        scheduleNotif(FRIDAY_NOTIF_ID, nextTime(Calendar.FRIDAY, FRIDAY_NOTIF_HOUR))
        // The flag is written after the alarm is set, into the default preferences rather than the
        // file that areNotificationsEnabled reads.
        prefs.edit().putBoolean(FRIDAY_NOTIF_SCHEDULED_PREFS_KEY, true).apply()
    }

    /**
     * Schedules (or moves) the next Saturday notification; the Friday one schedules it again.
     */
    fun scheduleSaturdayNotif(context: Context) {
        if (!areNotificationsEnabled(context)) return
        // There is no flag here. Each call replaces the pending Saturday alarm, because its
        // PendingIntent matches by request code and target.
        scheduleNotif(SATURDAY_NOTIF_ID, nextTime(Calendar.SATURDAY, SATURDAY_NOTIF_HOUR))
    }

    private fun cancelWeekendNotifs() {
        // Cancelling needs a matching PendingIntent. Rebuilding one with the same request code and
        // receiver matches the scheduled alarm.
        alarmManager.cancel(notifPendingIntent(FRIDAY_NOTIF_ID))
        alarmManager.cancel(notifPendingIntent(SATURDAY_NOTIF_ID))
        // Clearing the flag lets the next enable schedule Friday again.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean(FRIDAY_NOTIF_SCHEDULED_PREFS_KEY, false).apply()
    }

    private fun scheduleNotif(notifId: Int, triggerAtMillis: Long) {
        // RTC_WAKEUP takes wall-clock milliseconds and wakes the device. set is inexact, so the
        // system may deliver the alarm later.
        alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, notifPendingIntent(notifId))
    }

    private fun notifPendingIntent(notifId: Int): PendingIntent {
        val intent = Intent(context, NotificationReceiver::class.java)
            .putExtra(NOTIF_BUNDLE_NOTIF_ID, notifId)
        // The request code is the notification id. FLAG_UPDATE_CURRENT refreshes the extra on an
        // existing matching PendingIntent.
        return PendingIntent.getBroadcast(context, notifId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    // The next given weekday at the given hour, strictly after now.
    private fun nextTime(dayOfWeek: Int, hour: Int): Long {
        val now = Calendar.getInstance()
        // Setting DAY_OF_WEEK stays within the current week, so the result may fall before now.
        val time = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_WEEK, dayOfWeek)
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Example: at Friday 19:00, this week's Friday 18:00 is past, so one week is added. At
        // exactly 18:00:00.000 the time is not after now, so it also moves a week.
        while (!time.after(now)) time.add(Calendar.WEEK_OF_YEAR, 1)
        return time.timeInMillis
    }

    /**
     * Schedules FirebaseLTVEventReceiver for [daysFromFirstEntry] days after the first entry (at
     * once if that time is past).
     */
    fun scheduleSendingFirebaseLTVEventReceiver(daysFromFirstEntry: Int) {
        // If the first-entry time was never saved, now is used, so the alarm fires
        // daysFromFirstEntry days after this call.
        val firstEntry = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            .getLong("TIME_OF_FIRST_ENTRY", System.currentTimeMillis())
        // For example, 3 days adds 259,200,000 ms to the first-entry time.
        val triggerAt = firstEntry + TimeUnit.DAYS.toMillis(daysFromFirstEntry.toLong())
        // A fixed request code means each call replaces the previous LTV alarm instead of adding
        // another.
        val pendingIntent = PendingIntent.getBroadcast(context, LTV_EVENT_REQUEST_CODE,
            Intent(context, FirebaseLTVEventReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
    }

    /**
     * "Continue listening": the song that was playing when a non-premium user left, with its
     * progress. A tap opens MainActivity on the go-premium offer.
     */
    fun showNonPremiumMusicUser(
        lastActiveModule: LastActiveModule,
        songName: String?,
        songImageUrl: String?,
        position: Long?,
        duration: Long?
    ) {
        if (!areNotificationsEnabled(context)) return
        val openAppIntent = Intent(context, MainActivity::class.java).apply {
            // SINGLE_TOP delivers the intent to a MainActivity already on top through onNewIntent,
            // instead of stacking a new instance.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            // The extra's key is the constant's name as a string, and its value is the constant
            // itself.
            putExtra("GO_PREMIUM_MUSIC_SERVICE_BUNDLE_ID", GO_PREMIUM_MUSIC_SERVICE_BUNDLE_ID)
        }
        val pendingIntent = PendingIntent.getActivity(context, NON_PREMIUM_MUSIC_USER_NOTIF_ID, openAppIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // Auto-cancel removes the notification when tapped. A null songName falls back to the app
        // name as the title.
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.small_image)
            .setColor(ContextCompat.getColor(context, R.color.green))
            .setContentTitle(songName ?: context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.notif_continue_listening))
            .setContentIntent(pendingIntent)
        // Skipped when either value is null or duration is 0 or less. For example, position 90,000
        // of 180,000 fills half the bar, and a position of -5 is clamped to 0.
        if (position != null && duration != null && duration > 0) {
            builder.setProgress(duration.toInt(), position.coerceIn(0, duration).toInt(), false)
        }
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(NON_PREMIUM_MUSIC_USER_NOTIF_ID, builder.build())
    }

    fun cancelAllNonPremiumMusicUserNotification() {
        // Cancels by the same id that showNonPremiumMusicUser posts with.
        NotificationManagerCompat.from(context).cancel(NON_PREMIUM_MUSIC_USER_NOTIF_ID)
    }
}
