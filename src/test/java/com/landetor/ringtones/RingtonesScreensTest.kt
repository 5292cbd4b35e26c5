package com.landetor.ringtones

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.media.MediaBrowserServiceCompat
import com.landetor.core.exoplayer.foregroundplayer.ForegroundMusicService
import android.app.AppOpsManager
import android.content.Context
import android.media.RingtoneManager
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.landetor.classes.MainActivity
import com.landetor.classes.di.DynamicModuleDependencies
import com.landetor.core.exoplayer.ExoPlayerState
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.landetor.common.databinding.ViewGoProV1Binding
import com.landetor.ringtones.ui.fragments.GoProFragment
import com.landetor.ringtones.ui.fragments.PermissionsFragment
import com.squareup.picasso.PicassoProvider
import contentserver.ContentServer
import dagger.hilt.EntryPoints
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The ringtones section as a user goes through it: the app starts, the catalog comes from the
 * content server stand-in, and every step is a tap on the screen. One job per test class: each
 * starts the whole app, which holds process-wide state, so each wants a fresh JVM
 * (surefire -DreuseForks=false).
 */
abstract class RingtonesScreensTest {
    protected lateinit var server: ContentServer
    protected lateinit var activity: MainActivity
    protected val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        server = ContentServer(File("stubs/contentserver/content"), 0).start()
        System.setProperty("content.server", server.baseUrl())
        // MainActivity binds the background music service; the system would start it for the bind.
        val musicService = Robolectric.buildService(ForegroundMusicService::class.java).create().get()
        shadowOf(context as Application).setComponentNameAndServiceForBindService(
            ComponentName(context, ForegroundMusicService::class.java),
            musicService.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        )
        // Robolectric creates no content provider of the manifest by itself; Picasso's gives it the context.
        Robolectric.setupContentProvider(PicassoProvider::class.java, context.packageName + ".com.squareup.picasso")
        // As on a fresh install: the app may not change system settings yet.
        shadowOf(context.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), context.packageName, AppOpsManager.MODE_ERRORED)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("content.server")
    }

    // ---------------------------------------------------------------- steps

    /** Starts the app; past the entry screen it opens the ringtones section on its categories. */
    protected fun startAppAtCategories() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("categories", 60_000) {
            activity.findViewById<View>(com.landetor.classes.R.id.continue_btn)?.let { button ->
                if (button.isShown && button.isEnabled) button.performClick()
            }
            activity.findViewById<RecyclerView>(R.id.categories_list)?.adapter?.itemCount == 3
        }
    }

    protected fun openFirstRingtone() {
        startAppAtCategories()
        tapRow(recycler(R.id.categories_list), 0)
        waitFor("ringtones list") { activity.findViewById<RecyclerView>(R.id.ringtones_list)?.adapter?.itemCount == 3 }
        tapRow(recycler(R.id.ringtones_list), 0)
        waitFor("single ringtone") {
            activity.findViewById<TextView>(R.id.ringtone_single_name)?.text?.toString() == "Wake up sleepyhead"
        }
    }

    // ---------------------------------------------------------------- helpers

    protected fun dependencies() = EntryPoints.get(context, DynamicModuleDependencies::class.java)

    protected fun idle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** Runs the main looper (and lets the IO threads work) until [done], or fails after [timeoutMs]. */
    protected fun waitFor(what: String, timeoutMs: Long = 30_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError(
                "timed out waiting for $what; screens: " + allFragments(activity.supportFragmentManager.fragments).map { it.javaClass.simpleName }
            )
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    protected fun waitForFragment(what: String, match: (Fragment) -> Boolean): Fragment {
        var found: Fragment? = null
        waitFor(what) {
            found = allFragments(activity.supportFragmentManager.fragments).firstOrNull(match)
            found != null
        }
        return found!!
    }

    protected fun allFragments(fragments: List<Fragment>): List<Fragment> =
        fragments + fragments.flatMap { allFragments(it.childFragmentManager.fragments) }

    protected fun tap(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle(200)
    }

    protected fun recycler(id: Int): RecyclerView = activity.findViewById<RecyclerView>(id).also { layout(it) }

    /** Lays the list out, so its rows exist as they would on screen. */
    protected fun layout(list: RecyclerView) {
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 4000)
    }

    protected fun rowTextOrNull(list: RecyclerView, position: Int, id: Int): String? =
        list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(id)?.text?.toString()

    protected fun rowText(list: RecyclerView, position: Int, id: Int): String =
        rowTextOrNull(list, position, id) ?: throw AssertionError("no row $position")

    protected fun tapRow(list: RecyclerView, position: Int, childId: Int? = null) {
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (childId == null) row else row.findViewById(childId)).performClick()
        idle(200)
    }
}
