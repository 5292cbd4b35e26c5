/*
 * Drives an older sound-board app under Robolectric: its main list, a single-sound screen, a
 * timer, a home-screen widget and a phone-call listener. Each is checked through the one shared
 * player, MediaPlayerClass.globalniPlayer. Before each test every raw sound gets media info so the
 * shadow player can prepare it, and the app's static player and activity are cleared. The
 * class-level hooks turn Robolectric's media provider off for this class and restore the default
 * after it. Helpers start the list activity with its rows built, open a sound's own screen from
 * its row button, and fake a connected Wi-Fi network.
 */
package com.oblarex.funnysayingsringtones

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = KlasaAplikacije::class)
class LegacyAppTest {
    companion object {
        // The earlier version predates scoped storage: it writes MediaStore rows with _data itself, as
        // apps that target API 28 or lower may. Robolectric's stand-in media provider enforces scoped
        // storage and refuses _data, so these tests run with its plain content resolver instead.
        private const val FAKE_MEDIA_PROVIDER = "robolectric.installFakeMediaProvider"

        @JvmStatic
        @BeforeClass
        fun legacyMediaStore() {
            // Set once for the class; restoreMediaStore clears it afterwards, so later classes in
            // the same JVM get Robolectric's default provider again.
            System.setProperty(FAKE_MEDIA_PROVIDER, "false")
        }

        @JvmStatic
        @AfterClass
        fun restoreMediaStore() {
            System.clearProperty(FAKE_MEDIA_PROVIDER)
        }
    }

    private val app: KlasaAplikacije = ApplicationProvider.getApplicationContext()

    /**
     * A sound is known by its android.resource URI; playing() is compared against this form, e.g.
     * source(R.raw.sound2) for the list's second row.
     */
    private fun source(resId: Int) = DataSource.toDataSource("android.resource://${app.packageName}/$resId")

    /** What the shared player is playing, or null when nothing plays. */
    private fun playing(): DataSource? =
        MediaPlayerClass.globalniPlayer?.takeIf { it.isPlaying }?.let { shadowOf(it).dataSource }

    @Before
    fun sounds() {
        // Robolectric plays nothing by itself: each raw sound gets a 2 s duration.
        for (id in intArrayOf(R.raw.sound1, R.raw.sound2, R.raw.sound3, R.raw.sound4, R.raw.sound5)) {
            // Duration 2000 ms with a preparation delay of 0, so preparing completes at once and
            // playing() can see the player as playing.
            ShadowMediaPlayer.addMediaInfo(source(id), ShadowMediaPlayer.MediaInfo(2000, 0))
        }
        // Static state of the app survives between tests in one sandbox.
        MediaPlayerClass.globalniPlayer = null
        // Cleared together with the player, so each test starts from the app's launch state rather
        // than from what an earlier test left.
        GlavnaActivity.instancaKlase = null
    }

    private fun startSoundBoard(): GlavnaActivity {
        val ga = Robolectric.buildActivity(GlavnaActivity::class.java).setup().get()
        // Robolectric does not lay out a ListView by itself; populateItems creates the row views,
        // so getChildAt can find them.
        shadowOf(ga.listView).populateItems()
        return ga
    }

    private fun openSingleSound(ga: GlavnaActivity, position: Int): SingleSound {
        // The row's button, not the row, opens the single-sound screen; Robolectric only records
        // the started intent, which is then used to build that activity.
        ga.listView.getChildAt(position).findViewById<Button>(R.id.btn_buy)!!.performClick()
        val intent = shadowOf(ga).nextStartedActivity
        return Robolectric.buildActivity(SingleSound::class.java, intent).setup().get()
    }

    /** Connects Wi-Fi; Robolectric's default networks have no type name, which isOnline reads. */
    private fun online(ga: GlavnaActivity) {
        val cm = shadowOf(ga.getSystemService(ConnectivityManager::class.java))
        val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        // newInstance has no parameter for the type name, so the private field is written
        // directly; the mobile entry below gets the same.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI")
        val mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED)
        ReflectionHelpers.setField(mobile, "mTypeName", "MOBILE")
        cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi)
        cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile)
    }

    @Test
    fun startShowsSplashThenLoaderThenTheList() {
        val ga = startSoundBoard()
        online(ga)
        val splash = ShadowDialog.getLatestDialog()
        val loader = ga.findViewById<View>(R.id.loaderViewRL)!!
        assertTrue(splash.isShowing)

        // 4.3 s of main-looper time: by then the splash must be closed and the loader showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4300))
        assertFalse(splash.isShowing)
        assertEquals(View.VISIBLE, loader.visibility)

        // First launch: 3 s of loader, then the entry ads, none of which fills; the loader goes 500 ms later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600))
        // The further 3.6 s covers the 3 s of loader plus the 500 ms delay with 100 ms to spare;
        // after that, tapping row 0 plays sound1.
        assertEquals(View.GONE, loader.visibility)
        shadowOf(ga.listView).performItemClick(0)
        assertEquals(source(R.raw.sound1), playing())
    }

    @Test
    fun listShowsTheSoundsAndATapPlaysOne() {
        val ga = startSoundBoard()
        val list = ga.listView
        // One row per raw sound, sound1 to sound5; row 1 shows the title of sound2, which the tap
        // below plays.
        assertEquals(5, list.adapter.count)
        assertEquals("Knock Knock", list.getChildAt(1).findViewById<TextView>(R.id.content)!!.text.toString())

        shadowOf(list).performItemClick(1)
        assertEquals(source(R.raw.sound2), playing())

        // Tapping the playing row again stops it.
        shadowOf(list).performItemClick(1)
        // playing() is null whether the player was released or only stopped, so either counts as
        // stopping here.
        assertNull(playing())
    }

    @Test
    fun singleSoundSetsTheRingtone() {
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimState(TelephonyManager.SIM_STATE_READY)
        val ss = openSingleSound(startSoundBoard(), 2)
        assertEquals("Ring Ring", ss.findViewById<TextView>(R.id.title)!!.text.toString())

        ss.findViewById<View>(R.id.ringtone)!!.performClick()

        val copy = File(Environment.getExternalStorageDirectory(), "Sound Board Sounds/Ring Ring.mp3")
        // Position 2 is Ring Ring, whose raw sound is sound3; the copy on external storage must
        // have exactly that resource's size.
        assertEquals(app.resources.openRawResource(R.raw.sound3).use { it.readBytes().size }.toLong(), copy.length())
        // The shadow resolver records each insert; the last one must be the MediaStore row for the
        // copy, with its file path in _data, which only works with the fake media provider off.
        val inserted = shadowOf(app.contentResolver).insertStatements.last()
        assertEquals(copy.absolutePath, inserted.contentValues.getAsString(MediaStore.MediaColumns.DATA))
        assertEquals("Ring Ring", inserted.contentValues.getAsString(MediaStore.MediaColumns.TITLE))
        val ringtone = Settings.System.getString(app.contentResolver, Settings.System.RINGTONE)
        // The ringtone setting is a URI below the inserted one, so only the prefix up to the slash
        // is checked.
        assertTrue(ringtone.startsWith(inserted.uri.toString() + "/"))
    }

    @Test
    fun timerPlaysTheSoundWhenItFires() {
        val ss = openSingleSound(startSoundBoard(), 3)
        // Called directly with a null view, as a click handler would be; it opens the time dialog
        // read below as the latest dialog.
        ss.postaviTimer(null)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.dialog_time_button)!!.performClick()

        val alarmManager = shadowOf(app.getSystemService(AlarmManager::class.java))
        val alarm = alarmManager.peekNextScheduledAlarm()!!
        // The wheel starts on "5 sec".
        assertEquals(5000.0, (alarm.triggerAtTime - System.currentTimeMillis()).toDouble(), 1000.0)
        assertNull(playing())
        // Firing sends the alarm's intent; idling the main looper then lets the app start sound4,
        // the sound of position 3.
        alarmManager.fireAlarm(alarm)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(source(R.raw.sound4), playing())
    }

    @Test
    fun widgetTapPlaysItsSoundAndRemovingItDropsItsRow() {
        val awm = AppWidgetManager.getInstance(app)
        val id = shadowOf(awm).createWidget(ExampleAppWidgetProvider::class.java, R.layout.widget1)
        // The row ties the widget id to pozicija "4"; the assertions below expect that to mean
        // Beep Beep and sound5.
        DatabaseHandler(app).writableDatabase.insert("widgets", null,
            ContentValues().apply { put("widget_id", id); put("pozicija", "4") })
        ExampleAppWidgetProvider().onUpdate(app, awm, intArrayOf(id))

        // The shadow inflates the widget's views, so its label can be read and its button clicked
        // like ordinary views.
        val view = shadowOf(awm).getViewFor(id)
        assertEquals("Beep Beep", view.findViewById<TextView>(R.id.widget1label)!!.text.toString())
        view.findViewById<View>(R.id.button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(source(R.raw.sound5), playing())

        ExampleAppWidgetProvider().onDeleted(app, intArrayOf(id))
        // onDeleted must remove the row inserted above, so looking the id up afterwards gives
        // null.
        assertNull(DatabaseHandler(app).getWidget(id))
    }

    @Test
    fun aCallStopsPlayback() {
        val ga = startSoundBoard()
        shadowOf(ga.listView).performItemClick(0)
        // app.tm is the telephony manager the app keeps; its shadow pushes call states to the
        // app's listener.
        val telephony = shadowOf(app.tm)

        telephony.setCallState(TelephonyManager.CALL_STATE_IDLE)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(source(R.raw.sound1), playing())

        // Ringing, unlike idle, must drop the shared player entirely and reset the first row's
        // picture to the normal drawable, looked up by name at run time.
        telephony.setCallState(TelephonyManager.CALL_STATE_RINGING, "123")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(MediaPlayerClass.globalniPlayer)
        val normal = app.resources.getIdentifier("widget_normal_1", "drawable", app.packageName)
        assertEquals(normal, ga.pozadinskeSlikeNormal[0])
    }
}
