/*
 * Exercises MainActivity end to end under Robolectric. It covers the consent hand-over, the saved
 * theme and last section, and the settings screen's cache, notification, theme and language
 * controls. It also covers the section chooser, the weekend notification alarms, the subscription
 * and still-listening dialogs, and the promo banner. Each test starts activities through start,
 * which records their controllers so tearDown can destroy them, and moves the main looper with
 * idle or waitFor. setUp resets static fields and registers the music service's binder before any
 * activity binds it. Settings are read from the package-named preferences file and from the
 * default preferences file.
 */
package com.landetor.classes

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.media.MediaBrowserServiceCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.landetor.classes.di.DynamicModuleDependencies
import com.landetor.classes.notifications.receivers.NotificationReceiver
import com.landetor.classes.ui.customview.PromoNotificationView
import com.landetor.classes.ui.customview.SectionChooser
import com.landetor.classes.ui.dialog.DialogStillListening
import com.landetor.classes.ui.dialog.DialogSystemTheme
import com.landetor.classes.ui.fragment.LanguagesFragment
import com.landetor.classes.ui.fragment.SettingsFragment
import com.landetor.common.ui.communication.viewevents.PremiumUserEvents
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.core.exoplayer.foregroundplayer.ForegroundMusicService
import com.landetor.core.inapp.UtilsSubscriptions
import com.landetor.core.usersettings.UserSettings
import com.landetor.core.utils.LastActiveModule
import com.landetor.core.utils.Utils
import dagger.hilt.EntryPoints
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/**
 * MainActivity's jobs as the app runs them: started the way the launcher starts it, driven by
 * taps and by the events the rest of the app posts.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityJobsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * This is a getter, so each use fetches the preferences file named after the package again.
     */
    private val prefs get() = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    /**
     * Holds every controller built by start; tearDown destroys each one that is still alive.
     */
    private val started = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        // Static state survives between tests in one sandbox.
        SettingsFragment.settingsClicked = false
        // lastActiveAdModule is static as well, so it is set back to RINGTONE_MODULE before each
        // test.
        MainActivity.lastActiveAdModule = LastActiveModule.RINGTONE_MODULE
        // MainActivity binds the background music service; the system would start it for the bind.
        val musicService = Robolectric.buildService(ForegroundMusicService::class.java).create().get()
        // Robolectric does not start services for a bind; this registration makes MainActivity's
        // bind get the real service's binder.
        shadowOf(context as Application).setComponentNameAndServiceForBindService(
            ComponentName(context, ForegroundMusicService::class.java),
            musicService.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        )
    }

    @After
    fun tearDown() {
        // Activities left alive would be recreated by the next test's night-mode change.
        started.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
    }

    /**
     * Builds the activity, records its controller and runs setup. A null intent gives
     * Robolectric's default intent for the class.
     */
    private fun <T : android.app.Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { started.add(it) }.setup().get()

    @Test
    fun startAppliesTheSavedThemeAndEndsInTheLastActiveSection() {
        // The theme is stored before start, so creating the activity reads Dark and sets night
        // mode to YES.
        prefs.edit().putString(UserSettings.USER_ACTIVE_THEME_PREFS_KEY, UserSettings.SystemThemeType.Dark.name).apply()
        // Stores the wallpapers section as the last one used; after the entry screen this section
        // should open.
        dependencies().utils().storeLastActiveModule(LastActiveModule.WALLPAPER_MODULE)

        // The launcher's consent gate hands over to MainActivity.
        val consentController = Robolectric.buildActivity(ConsentActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val next = shadowOf(consentController.get()).nextStartedActivity
        // The consent controller is not in started, so it is destroyed here; tearDown would not
        // reach it.
        consentController.pause().stop().destroy()
        val main = start(MainActivity::class.java, next)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // This is the first start in this test, so the entry counter reads 1.
        assertEquals(1L, Utils.getAppEntryNum(context))

        // Splash, then "continue": the entry ad doesn't fill, and the saved section opens.
        passEntryScreen(main)
        // Navigation runs through posted looper work, so the test waits for it instead of
        // asserting at once.
        waitFor("wallpapers section") { currentDestination(main) == R.id.wallpapersPlaceholder }
        assertEquals("Wallpapers", main.findViewById<TextView>(R.id.feature_name).text.toString())
    }

    @Test
    fun settingsTurnNotificationsOffChangeThemeAndLanguage() {
        dependencies().utils().storeLastActiveModule(LastActiveModule.UNIT_CONVERTER_MODULE)
        // ActivityScenario is used because the theme and language steps recreate the activity, and
        // onActivity then returns the current instance.
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        var main: MainActivity? = null
        scenario.onActivity { main = it }
        passEntryScreen(main!!)
        // A 2 000 000-byte file in picasso-cache gives Clear something to delete and makes the
        // size label change once it is gone.
        val picassoCache = java.io.File(context.cacheDir, "picasso-cache").apply { mkdirs(); resolve("image").writeBytes(ByteArray(2_000_000)) }
        main!!.findViewById<View>(R.id.settings_button).performClick()
        waitFor("settings") { fragment(main!!) is SettingsFragment }
        assertEquals("Version 1.0", main!!.findViewById<TextView>(R.id.app_version).text.toString())

        // Clear cache: Cancel keeps the cache; Clear deletes it, tells so, and the screen settles.
        val sizeLabel = main!!.findViewById<TextView>(R.id.cl_cache_label).text.toString()
        main!!.findViewById<View>(R.id.cl_cache_wrap).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(picassoCache.exists())
        main!!.findViewById<View>(R.id.cl_cache_wrap).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val looper = shadowOf(Looper.getMainLooper())
        // Runs up to 1000 single tasks instead of idle(). A task that keeps rescheduling itself
        // would leave the looper busy, and the next assertion would fail.
        repeat(1000) { if (!looper.isIdle) looper.runOneTask() }
        assertTrue("main looper settles", looper.isIdle)
        assertFalse(picassoCache.exists())
        assertEquals("Cache cleared", ShadowToast.getTextOfLatestToast())
        // The size label must have been redrawn after clearing, so it differs from the text read
        // before.
        assertNotEquals(sizeLabel, main!!.findViewById<TextView>(R.id.cl_cache_label).text.toString())

        // Notifications off: stored, and the weekend alarms are cancelled.
        main!!.findViewById<View>(R.id.notif_switch).performClick()
        idle()
        // The default here is true, so the check passes only when false was stored.
        assertFalse(prefs.getBoolean("NOTIFICATIONS_ENABLED_PREFS_KEY", true))
        // The Friday flag sits in the default preferences file, not the package-named one; turning
        // notifications off clears it.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("FRIDAY_NOTIF_SCHEDULED_PREFS_KEY", true))

        // Theme: the dialog stores the choice and the activity is recreated in it.
        main!!.findViewById<View>(R.id.theme_wrap).performClick()
        idle()
        // single() also asserts that the theme dialog is the settings fragment's only child
        // fragment.
        val themeDialog = (fragment(main!!) as SettingsFragment).childFragmentManager.fragments.single() as DialogSystemTheme
        themeDialog.requireView().findViewById<RadioButton>(R.id.darkRadioBtn).performClick()
        idle()
        assertEquals(UserSettings.SystemThemeType.Dark, UserSettings.GetUserActiveTheme(context))
        // The theme change recreated the activity, so main is taken again from the scenario.
        scenario.onActivity { main = it }

        // Language: a tap on Deutsch recreates the activity in German.
        main!!.findViewById<View>(R.id.language_wrap).performClick()
        waitFor("languages") { fragment(main!!) is LanguagesFragment }
        val list = main!!.findViewById<RecyclerView>(R.id.language_list)
        // Only rows the RecyclerView has laid out are searched, so Deutsch must be among the rows
        // on screen.
        val german = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.language_name).text == "Deutsch" }
        german.performClick()
        idle()
        scenario.onActivity { main = it }
        // The recreated activity's configuration must carry German, and so must the locale the app
        // stores.
        assertEquals("de", main!!.resources.configuration.locales[0].language)
        assertEquals("de", Utils.GetCurrentLocale(context))
        scenario.close()
    }

    @Test
    fun sectionChooserSwitchLogsStoresLabelsAndNavigates() {
        dependencies().utils().storeLastActiveModule(LastActiveModule.UNIT_CONVERTER_MODULE)
        val main = start(MainActivity::class.java)
        passEntryScreen(main)
        // The unit converter was stored as the last section, so it opens after the entry screen.
        waitFor("unit converter section") { currentDestination(main) == R.id.unitConverterPlaceholder }

        // A tap on the header's section name opens the chooser.
        val chooser = main.findViewById<SectionChooser>(R.id.section_chooser)
        // The chooser stays laid out but invisible until the header is tapped.
        assertEquals(View.INVISIBLE, chooser.visibility)
        main.findViewById<View>(R.id.include_nav_dynamic_feature).performClick()
        assertEquals(View.VISIBLE, chooser.visibility)
        chooser.findViewById<View>(R.id.wallpapers_section).performClick()
        waitFor("wallpapers section") { currentDestination(main) == R.id.wallpapersPlaceholder }
        waitFor("chooser closed") { chooser.visibility == View.INVISIBLE }
        // Choosing a section stores it as the last active module, which a later start reopens.
        assertEquals(LastActiveModule.WALLPAPER_MODULE, dependencies().utils().returnLastActiveModule())
        assertEquals("Wallpapers", main.findViewById<TextView>(R.id.feature_name).text.toString())
        assertTrue(prefs.getBoolean("section_wllp_first_timelogged_prefs_key", false))
        // Analytics events are read from Robolectric's log for the FirebaseAnalytics tag.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("event section_wllp_click") })

        main.findViewById<View>(R.id.include_nav_dynamic_feature).performClick()
        chooser.findViewById<View>(R.id.ringtones_section).performClick()
        // Ringtones opens a nested graph, so the check is on the parent of the current
        // destination, not on the destination itself.
        waitFor("ringtones section") { main.findNavController(R.id.fragment).currentBackStackEntry?.destination?.parent?.id == R.id.ringtonesNavGraph }
        assertEquals(LastActiveModule.RINGTONE_MODULE, dependencies().utils().returnLastActiveModule())
    }

    @Test
    fun weekendNotificationIsScheduledPostedRescheduledAndOpensMainActivity() {
        start(MainActivity::class.java)
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        // This is a lambda, so each call reads the scheduled alarms again and keeps only those
        // whose PendingIntent targets NotificationReceiver.
        val weekendAlarms = {
            alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent }
                .filter { it.component?.className == NotificationReceiver::class.java.name }
        }
        val notifications = context.getSystemService(NotificationManager::class.java)
        assertNotNull(notifications.getNotificationChannel("FUNNY_SAYING_RINGTONES_CHANNEL"))
        // Creating MainActivity schedules the two weekend alarms. The ids are sorted so that
        // scheduling order does not matter.
        assertEquals(listOf(65124, 65125), weekendAlarms().map { it.getIntExtra("NOTIF_BUNDLE_NOTIF_ID", 0) }.sorted())
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("FRIDAY_NOTIF_SCHEDULED_PREFS_KEY", false))

        // The Friday alarm goes off: its notification is posted and both weekend alarms are set again.
        val friday = weekendAlarms().first { it.getIntExtra("NOTIF_BUNDLE_NOTIF_ID", 0) == 65124 }
        // The receiver is called directly with the saved intent, the way a firing alarm would
        // deliver it.
        NotificationReceiver().onReceive(context, friday)
        val posted = shadowOf(notifications).getNotification(65124)
        assertEquals("New ringtones are waiting for you!", shadowOf(posted).contentText)

        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        // The tap intent carries the notification id under a key that is the id's own text,
        // "65124".
        assertEquals(65124, tap.getIntExtra("65124", -1))
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("FRIDAY_NOTIF_SCHEDULED_PREFS_KEY", false))
        // Exactly two alarms remain, so setting them again replaced the old ones instead of adding
        // more.
        assertEquals(2, weekendAlarms().size)

        // The tap opens MainActivity, which reports it.
        start(MainActivity::class.java, tap)
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("event re_engage_notif_1_clicked") })
    }

    @Test
    fun canceledSubscriptionDialogShowsOnceAndStillListeningOpensOnItsEvent() {
        // Seeds a canceled subscription with a product id before start, so the restore dialog has
        // a subscription to offer.
        prefs.edit()
            .putString(UtilsSubscriptions.CURRENT_SUBS_STATE_PREFS_KEY, UtilsSubscriptions.SubscriptionState.SUBSCRIPTION_CANCELED.value.toString())
            .putString(UtilsSubscriptions.CURRENT_SUBS_ID_PREFS_KEY, "pro_monthly")
            .apply()
        val main = start(MainActivity::class.java)
        idle()
        // getShownDialogs also keeps dialogs that were dismissed, so this count is the baseline
        // for the second start.
        val shown = ShadowDialog.getShownDialogs().size
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("Restore", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        dialog.dismiss()

        // Shown once: the next start shows none.
        val second = start(MainActivity::class.java)
        idle()
        // An unchanged count means the second start showed no new dialog.
        assertEquals(shown, ShadowDialog.getShownDialogs().size)

        // The music service's still-listening event opens the dialog once.
        InterFragmentCommunicationModel.fireStillListeningDialog.postValue(true)
        idle()
        // Both activities are alive and observe the same event, yet exactly one of them may end up
        // hosting DialogStillListening.
        assertEquals(1, listOf(main, second).count {
            it.supportFragmentManager.findFragmentByTag("StillListeningDialog") is DialogStillListening
        })
    }

    @Test
    fun promoBannerShowsFromTheThirdEntryInsideItsWindowAndLeadsToPremium() {
        // Builds the banner by hand, adds it to the activity's content and ties it to that
        // activity's lifecycle.
        val banner = { main: MainActivity ->
            PromoNotificationView(main, null).also {
                main.addContentView(it, android.view.ViewGroup.LayoutParams(-1, -2))
                it.setUpNotifView(main.lifecycle)
            }
        }
        val first = start(MainActivity::class.java)
        // 30 hours since the first entry: inside the default 24-48 h window.
        prefs.edit().putLong("TIME_OF_FIRST_ENTRY", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(30)).apply()
        val hidden = banner(first)
        waitFor("banner hidden before the third entry") { hidden.visibility == View.GONE }
        start(MainActivity::class.java)
        val third = start(MainActivity::class.java)
        // Three starts in this test give an entry number of 3, which lets the banner show.
        assertEquals(3L, Utils.getAppEntryNum(context))

        val shown = banner(third)
        waitFor("banner shown") { shown.visibility == View.VISIBLE }
        waitFor("banner text") { shown.findViewById<TextView>(R.id.inAppNotif_clean_action_btn).text == "Subscribe" }
        var event: PremiumUserEvents? = null
        // Observing with the activity as owner delivers the event only while that activity is at
        // least started.
        InterFragmentCommunicationModel.goProFromPromoNotification.observe(third) { event = it }
        shown.findViewById<View>(R.id.inAppNotif_clean_action_btn).performClick()
        idle()
        assertEquals(PremiumUserEvents.GoProPromoNotification, event)
        assertEquals(View.GONE, shown.visibility)
        val again = banner(third)
        // A new banner built after the tap stays hidden, so the interaction is remembered and not
        // only the view hidden.
        waitFor("banner stays hidden after the interaction") { again.visibility == View.GONE }
    }

    // ---------------------------------------------------------------- helpers

    private fun dependencies() = EntryPoints.get(context, DynamicModuleDependencies::class.java)

    /**
     * Waits until the continue button is both shown and enabled, taps it, then waits until
     * navigation has left the entry fragment.
     */
    private fun passEntryScreen(main: MainActivity) {
        waitFor("entry screen's continue button") {
            main.findViewById<View>(R.id.continue_btn)?.let { it.isShown && it.isEnabled } == true
        }
        main.findViewById<View>(R.id.continue_btn).performClick()
        waitFor("section graph") { currentDestination(main) != R.id.entryActivityFragment }
    }

    private fun currentDestination(main: MainActivity) = main.findNavController(R.id.fragment).currentDestination?.id

    /**
     * The NavHostFragment at R.id.fragment holds the current screen as its primary navigation
     * fragment; null while nothing is shown.
     */
    private fun fragment(main: MainActivity): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.fragment)?.childFragmentManager?.primaryNavigationFragment

    /**
     * Ten rounds of 100 ms looper time give about 1 s of simulated time. The short real sleeps let
     * other threads post back between rounds.
     */
    private fun idle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    /**
     * Checks done before the first advance, so a condition that is already true returns at once.
     * Otherwise the looper moves 100 ms per round until timeoutMs of real time passes, 30 000 by
     * default, and then fails with what.
     */
    private fun waitFor(what: String, timeoutMs: Long = 30_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }
}
