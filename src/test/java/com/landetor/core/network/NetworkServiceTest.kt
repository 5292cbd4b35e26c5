/*
 * Checks that NetworkService.fetchAndStoreRingtonesData downloads the ringtone catalog from a
 * local ContentServer and stores it in the ringtones database. It also checks that a response
 * which does not decrypt, lacks an English category name or is missing leaves earlier rows
 * untouched and reports false. setUp wires NetworkService through the Hilt module providers over
 * real databases. serve publishes the server's base URL in the content.server system property,
 * fetch blocks until the callback reports, and rows turns raw SQL results into pipe-joined strings
 * for exact comparison.
 */
package com.landetor.core.network

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.landetor.core.database.ringtones.RingtonesDatabase
import com.landetor.core.database.ringtones.entity.Category
import com.landetor.core.database.ringtones.entity.CategoryName
import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.decryption.DecryptionHelper
import com.landetor.core.di.hilt.databases.LiveWallpapersDatabaseModule
import com.landetor.core.di.hilt.databases.NetworkServiceModule
import com.landetor.core.di.hilt.databases.RingtonesDatabaseModule
import com.landetor.core.di.hilt.databases.WallpapersDatabaseModule
import com.landetor.core.di.hilt.utils.UtilsModule
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.sharedprefs.SharedPrefsManager
import com.landetor.core.utils.Utils
import contentserver.ContentServer
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkServiceTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var context: Context
    private lateinit var database: RingtonesDatabase
    private lateinit var utils: Utils
    private lateinit var networkService: NetworkService
    /**
     * Nullable because a test may end before serve starts a server; tearDown stops it only when
     * one was set.
     */
    private var server: ContentServer? = null

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        val prefs = SharedPrefsManager(context)
        val events = AppEventsHelper(prefs, context)
        utils = UtilsModule().provideUtils(prefs, context, events)
        val ringtones = RingtonesDatabaseModule()
        database = ringtones.provideRingtonesDatabase(context)
        val wallpapers = WallpapersDatabaseModule()
        val liveWallpapers = LiveWallpapersDatabaseModule()
        // Only the ringtones database is kept in a field. The wallpaper and live wallpaper
        // repositories are built just to fill the provider's parameters and are never inspected.
        networkService = NetworkServiceModule().provideNetworkService(
            context,
            ringtones.provideRingtonesRepository(context, ringtones.provideCategoryDao(database)),
            wallpapers.provideWallpapersRepository(
                context, wallpapers.provideWallpaperCategoryDao(wallpapers.provideWallpapersDatabase(context))
            ),
            liveWallpapers.provideLiveWallpapersRepository(
                context,
                liveWallpapers.provideLiveWallpaperCategoryDao(liveWallpapers.provideLiveWallpapersDatabase(context))
            ),
            utils,
            DecryptionHelper(),
            events
        )
    }

    @After
    fun tearDown() {
        server?.stop()
        // Clearing the property keeps a later test from pointing at a server this test has already
        // stopped.
        System.clearProperty("content.server")
        database.close()
    }

    /** Starts the content server stand-in on [contentDir] and points NetworkService at it. */
    private fun serve(contentDir: File) {
        // The port passed is 0, and the real address is always read back from baseUrl() rather
        // than assumed.
        server = ContentServer(contentDir, 0).start()
        System.setProperty("content.server", server!!.baseUrl())
    }

    /** Runs the fetch and the main looper until the callback reports. */
    private fun fetch(): Boolean {
        // An AtomicReference lets the callback set the result from another thread while this loop
        // polls it; null means no report yet.
        val result = AtomicReference<Boolean>()
        networkService.fetchAndStoreRingtonesData { result.set(it) }
        val deadline = System.currentTimeMillis() + 20_000
        // Idling the main looper lets main-thread callbacks run, and the short sleep gives
        // background work time. The loop gives up after 20 seconds (20_000 ms).
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Throws rather than returning false, so a fetch that hangs is not mistaken for one that
        // reported failure.
        return result.get() ?: throw AssertionError("fetch did not report")
    }

    private fun rows(sql: String): List<String> {
        val cursor = database.openHelper.readableDatabase.query(sql)
        val rows = ArrayList<String>()
        while (cursor.moveToNext()) {
            // Each row becomes its columns joined by '|', with SQL NULL written as the text null.
            // For example, the first category row reads
            // 101|<base>/images/cat_101.png|1|3|#E57373|1.
            rows.add((0 until cursor.columnCount).joinToString("|") { cursor.getString(it) ?: "null" })
        }
        cursor.close()
        return rows
    }

    /**
     * A relative path, resolved against the working directory the tests run in.
     */
    private fun sampleContent(): File = File("stubs/contentserver/content")

    /** A copy of the sample catalog with [edit] applied to its text. */
    private fun editedContent(edit: (String) -> String): File {
        // Only ringtones.json is written into the new folder, with the edit applied to the
        // sample's text.
        val dir = folder.newFolder("content")
        File(dir, "ringtones.json").writeText(edit(File(sampleContent(), "ringtones.json").readText()))
        return dir
    }

    /**
     * Stores one category, its English name and one ringtone, so the failure tests can show that a
     * failed fetch left existing rows in place.
     */
    private fun storeEarlierCatalog() = runBlocking {
        database.getCategoryDao().insertAllData(
            arrayListOf(Category("old", "o.png", 1, 1, "#000000", 1)),
            arrayListOf(CategoryName("en", "old", "Old")),
            arrayListOf(Ringtone("r-old", "old", "Old one", "u", "", "l", "lu", "a", "au", "00:01", 1))
        )
    }

    @Test
    fun catalogFromTheContentServerIsStoredInTheRingtonesDatabase() {
        serve(sampleContent())

        assertTrue(fetch())

        val base = server!!.baseUrl()
        // Image URLs are stored as absolute URLs under the server's base address, so the expected
        // rows are built from base.
        assertEquals(
            listOf("101|$base/images/cat_101.png|1|3|#E57373|1", "102|$base/images/cat_102.png|1|3|#81C784|2", "103|$base/images/cat_103.png|1|2|#64B5F6|3"),
            rows("SELECT id, image_url, lock_type, number_of_ringtones, category_color, sorting_order FROM category_table ORDER BY rowid")
        )
        // English names first (the last category's at the very front), then the other languages.
        assertEquals(
            listOf(
                "en|103|Alarm Calls", "en|102|Animals", "en|101|Funny Sayings",
                "de|101|Lustige Sprüche", "es|101|Frases divertidas", "de|102|Tiere", "fr|102|Animaux",
                "es|103|Alarmas", "de|103|Weckrufe"
            ),
            rows("SELECT language, catId, catName FROM category_names ORDER BY id")
        )
        // sorting_order runs from 1 to 8 across all categories in catalog order; it does not
        // restart at 1 for each category.
        assertEquals(
            listOf("r1011|101|1", "r1012|101|2", "r1013|101|3", "r1021|102|4", "r1022|102|5", "r1023|102|6", "r1031|103|7", "r1032|103|8"),
            rows("SELECT id, categoryID, sorting_order FROM ringtone_table ORDER BY sorting_order")
        )
        assertEquals(
            listOf("Wake up sleepyhead|$base/audio/r1011.mp3|00:02"),
            rows("SELECT name, ringtone_url, duration FROM ringtone_table WHERE id = 'r1011'")
        )
        // The fetch also leaves a category id where Utils reads it; here that id is 101, the
        // catalog's first category.
        assertEquals("101", utils.returnSingleRingtonesCatId())
    }

    @Test
    fun responseThatDoesNotDecryptStoresNothingAndReportsFailure() {
        storeEarlierCatalog()
        val dir = folder.newFolder("plain")
        // Served as it is: the catalog without its encryption.
        File(dir, "ringtones.txt").writeText(File(sampleContent(), "ringtones.json").readText())
        serve(dir)

        assertFalse(fetch())

        // Only the earlier row remains, so the failed fetch neither cleared nor replaced what was
        // stored.
        assertEquals(listOf("old"), rows("SELECT id FROM category_table"))
        assertEquals(listOf("r-old"), rows("SELECT id FROM ringtone_table"))
    }

    @Test
    fun categoryWithoutAnEnglishNameStoresNothingAndReportsFailure() {
        storeEarlierCatalog()
        // Deletes the English entry for Animals, category 102 in the sample, from the served
        // catalog text.
        serve(editedContent { it.replace("\"en\": \"Animals\",", "") })

        assertFalse(fetch())

        assertEquals(listOf("old"), rows("SELECT id FROM category_table"))
        // The earlier name row is still the only one, so none of the partial catalog's names were
        // written.
        assertEquals(listOf("en|old|Old"), rows("SELECT language, catId, catName FROM category_names"))
    }

    @Test
    fun missingCatalogReportsFailure() {
        // An empty folder, so the server has no catalog file to serve.
        serve(folder.newFolder("empty"))

        assertFalse(fetch())

        // Without storeEarlierCatalog the table starts empty, and a missing catalog must leave it
        // empty.
        assertEquals(emptyList<String>(), rows("SELECT id FROM category_table"))
    }
}
