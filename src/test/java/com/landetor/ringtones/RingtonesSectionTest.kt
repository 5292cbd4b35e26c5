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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The ringtones section as a user goes through it: the app starts, the catalog comes from the
 * content server stand-in, and every step is a tap on the screen.
 */
@RunWith(RobolectricTestRunner::class)
class RingtonesSectionTest {
    private lateinit var server: ContentServer
    private lateinit var activity: MainActivity
    private val context: Context = ApplicationProvider.getApplicationContext()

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

    @Test
    fun catalogLoadsAndShowsItsCategories() {
        startAppAtCategories()

        val list = recycler(R.id.categories_list)
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("Funny Sayings", rowText(list, 0, R.id.category_name))
        assertEquals("Animals", rowText(list, 1, R.id.category_name))
    }

    @Test
    fun categoryOpensAndARingtonePreviews() {
        startAppAtCategories()
        tapRow(recycler(R.id.categories_list), 0)
        waitFor("ringtones list") { activity.findViewById<RecyclerView>(R.id.ringtones_list)?.adapter?.itemCount == 3 }
        val ringtones = recycler(R.id.ringtones_list)
        assertEquals("Wake up sleepyhead", rowText(ringtones, 0, R.id.ringtone_name))

        tapRow(ringtones, 0, R.id.ringtone_play_wrap)

        val musicService = dependencies().musicService()
        waitFor("preview playing") { musicService.exoPlayerState.value == ExoPlayerState.Playing }
        assertEquals(server.baseUrl() + "/audio/r1011.mp3", musicService.currentUrl)
    }

    @Test
    fun favoriteOnAndOffShowsInFavorites() {
        openFirstRingtone()
        tap(R.id.update_favorite)
        waitFor("added toast") { ShadowToast.getTextOfLatestToast() == "Added to favorites" }

        tap(R.id.favorites_fragments_nav_graph)
        waitFor("favorites list") { activity.findViewById<RecyclerView>(R.id.favorite_list)?.adapter?.itemCount == 1 }
        val favorites = recycler(R.id.favorite_list)
        assertEquals("Wake up sleepyhead", rowText(favorites, 0, R.id.ringtone_name))

        tapRow(favorites, 0)
        waitFor("single ringtone from favorites") { activity.findViewById<View>(R.id.update_favorite_full)?.visibility == View.VISIBLE }
        tap(R.id.update_favorite)
        idle(500)
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("favorites empty state") {
            activity.findViewById<View>(R.id.include_list_favorites_empty)?.visibility == View.VISIBLE
        }
        assertEquals(0, recycler(R.id.favorite_list).adapter!!.itemCount)
    }

    @Test
    fun searchShowsResultsOrTheNoResultsState() {
        startAppAtCategories()
        tap(R.id.search_nav_graph)
        waitFor("search screen") { activity.findViewById<View>(R.id.search_view) != null }
        val searchView = activity.findViewById<SearchView>(R.id.search_view)

        searchView.setQuery("moo", false)
        waitFor("results") { activity.findViewById<View>(R.id.search_results_found_results).visibility == View.VISIBLE }
        val results = recycler(R.id.search_results_recycler_view)
        val names = (0 until results.adapter!!.itemCount).mapNotNull { rowTextOrNull(results, it, R.id.ringtone_name) }
        assertEquals(listOf("The cow says moo"), names)

        searchView.setQuery("zzzz", false)
        waitFor("no results") { activity.findViewById<View>(R.id.search_results_no_results).visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.search_results_found_results).visibility)
    }

    @Test
    fun setAsRingtoneAsksForItsPermissionThenTheSystemHoldsTheDownloadedRingtone() {
        openFirstRingtone()
        tap(R.id.set_as_ringtone_wrap)

        val sheet = waitForFragment("permissions sheet") { it is PermissionsFragment } as PermissionsFragment
        val sheetView = sheet.requireView()
        assertEquals(View.VISIBLE, sheetView.findViewById<View>(R.id.permission_settings_wrap).visibility)
        assertFalse(Settings.System.canWrite(context))

        sheetView.findViewById<View>(R.id.settings_permission_allow_btn_rl).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, request.intent.action)
        // The user allows it on the system screen and comes back.
        shadowOf(context.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)

        waitFor("ringtone check") { activity.findViewById<View>(R.id.ringtone_check)?.visibility == View.VISIBLE }
        val ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE)
        val stored = context.contentResolver.openInputStream(ringtoneUri)!!.use { it.readBytes() }
        assertTrue(File("stubs/contentserver/content/audio/r1011.mp3").readBytes().contentEquals(stored))
    }

    @Test
    fun goPremiumStaysUnpaid() {
        startAppAtCategories()
        tap(R.id.go_pro_nav_graph)
        val premium = waitForFragment("premium screen") { it is GoProFragment && it.view != null }
        val offer = DataBindingUtil.getBinding<ViewGoProV1Binding>(premium.requireView())!!

        offer.selectedSubCta.performClick()
        idle(1000)

        assertNotEquals(true, dependencies().inAppHelper().isUserPremium().value)
        assertTrue(offer.selectedSubCta.isShown)
        val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertTrue(bottomNavigation.menu.findItem(R.id.go_pro_nav_graph).isVisible)
    }

    // ---------------------------------------------------------------- steps

    /** Starts the app; past the entry screen it opens the ringtones section on its categories. */
    private fun startAppAtCategories() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("categories", 60_000) {
            activity.findViewById<View>(com.landetor.classes.R.id.continue_btn)?.let { button ->
                if (button.isShown && button.isEnabled) button.performClick()
            }
            activity.findViewById<RecyclerView>(R.id.categories_list)?.adapter?.itemCount == 3
        }
    }

    private fun openFirstRingtone() {
        startAppAtCategories()
        tapRow(recycler(R.id.categories_list), 0)
        waitFor("ringtones list") { activity.findViewById<RecyclerView>(R.id.ringtones_list)?.adapter?.itemCount == 3 }
        tapRow(recycler(R.id.ringtones_list), 0)
        waitFor("single ringtone") {
            activity.findViewById<TextView>(R.id.ringtone_single_name)?.text?.toString() == "Wake up sleepyhead"
        }
    }

    // ---------------------------------------------------------------- helpers

    private fun dependencies() = EntryPoints.get(context, DynamicModuleDependencies::class.java)

    private fun idle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** Runs the main looper (and lets the IO threads work) until [done], or fails after [timeoutMs]. */
    private fun waitFor(what: String, timeoutMs: Long = 30_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun waitForFragment(what: String, match: (Fragment) -> Boolean): Fragment {
        var found: Fragment? = null
        waitFor(what) {
            found = allFragments(activity.supportFragmentManager.fragments).firstOrNull(match)
            found != null
        }
        return found!!
    }

    private fun allFragments(fragments: List<Fragment>): List<Fragment> =
        fragments + fragments.flatMap { allFragments(it.childFragmentManager.fragments) }

    private fun tap(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle(200)
    }

    private fun recycler(id: Int): RecyclerView = activity.findViewById<RecyclerView>(id).also { layout(it) }

    /** Lays the list out, so its rows exist as they would on screen. */
    private fun layout(list: RecyclerView) {
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 4000)
    }

    private fun rowTextOrNull(list: RecyclerView, position: Int, id: Int): String? =
        list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(id)?.text?.toString()

    private fun rowText(list: RecyclerView, position: Int, id: Int): String =
        rowTextOrNull(list, position, id) ?: throw AssertionError("no row $position")

    private fun tapRow(list: RecyclerView, position: Int, childId: Int? = null) {
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (childId == null) row else row.findViewById(childId)).performClick()
        idle(200)
    }
}
