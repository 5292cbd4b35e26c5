/*
 * Builds each section's Room database through its DI module, inserts a small catalog and reads it
 * back through the repository or DAO, covering localized names, lock, selection and favorite
 * tables, and deletion. Each test gets its database from its module, works only on that database
 * and closes it at the end, so the only state the tests share is the application context. Suspend
 * calls run inside runBlocking, and queries that return LiveData are read through awaitValue,
 * which runs the main looper until Room posts a value.
 */
package com.landetor.core.database

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.landetor.core.database.callscreen.entity.CallScreen
import com.landetor.core.database.callscreen.entity.CallScreenCategory
import com.landetor.core.database.callscreen.entity.CallScreenCategoryName
import com.landetor.core.database.callscreen.entity.ContactCallScreenSelection
import com.landetor.core.database.callscreen.entity.DefaultCallScreenSelection
import com.landetor.core.database.classicalmusic.entity.Song
import com.landetor.core.database.classicalmusic.entity.SongCategory
import com.landetor.core.database.classicalmusic.entity.SongCategoryName
import com.landetor.core.database.classicalmusic.entity.SongFavorites
import com.landetor.core.database.livewallpapers.entity.LiveWallpaper
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperCategory
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperCategoryName
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperUnlockedCategories
import com.landetor.core.database.stickers.entity.Sticker
import com.landetor.core.database.stickers.entity.StickerCategoryName
import com.landetor.core.database.stickers.entity.StickerPack
import com.landetor.core.database.stickers.entity.StickerPackAdded
import com.landetor.core.database.stickers.entity.StickerUnlockedCategories
import com.landetor.core.database.unitconverter.entity.UnitConverterCategory
import com.landetor.core.database.unitconverter.entity.UnitConverterCategoryName
import com.landetor.core.database.unitconverter.entity.UnitEntity
import com.landetor.core.database.unitconverter.entity.UnitNameEntity
import com.landetor.core.database.wallpapers.entity.Wallpaper
import com.landetor.core.database.wallpapers.entity.WallpaperCategory
import com.landetor.core.database.wallpapers.entity.WallpaperCategoryName
import com.landetor.core.di.hilt.databases.CallScreenDatabaseModule
import com.landetor.core.di.hilt.databases.ClassicalMusicDatabaseModule
import com.landetor.core.di.hilt.databases.LiveWallpapersDatabaseModule
import com.landetor.core.di.hilt.databases.StickersDatabaseModule
import com.landetor.core.di.hilt.databases.UnitConverterDatabaseModule
import com.landetor.core.di.hilt.databases.WallpapersDatabaseModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * One round trip through each section database, built by its module, through the committed DAO
 * code and the hand-written *Database_Impl.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SectionDatabasesTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun wallpapers() = runBlocking {
        val module = WallpapersDatabaseModule()
        val db = module.provideWallpapersDatabase(context)
        val repository = module.provideWallpapersRepository(context, module.provideWallpaperCategoryDao(db))
        // insertAllData takes three lists: categories, their per-language names and the items. A
        // German name is stored here, so the German lookup below must return it instead of
        // English.
        repository.insertAllData(
            arrayListOf(WallpaperCategory("sea", "s.png", 2, 1, "#0000ff", 1)),
            arrayListOf(WallpaperCategoryName("en", "sea", "Sea"), WallpaperCategoryName("de", "sea", "Meer")),
            arrayListOf(Wallpaper("w1", "sea", "Waves", "p", "f", "l", "lu", "a", "au", 1))
        )
        // With one category in the catalog, it is the first candidate for unlocking by video;
        // after deleteAllData the same call returns null.
        assertEquals("sea", repository.getFirstCatIDForUnlockingOnVideo())
        assertEquals("Meer", repository.getCategoryById("sea", "de").catName.catName)
        // This DAO query returns LiveData, so awaitValue runs the main looper until Room delivers
        // the list.
        assertEquals("Waves", repository.wallpapersCategoryDAO.getAllWallpapersByCatId("sea").awaitValue()[0].wallpaper.name)
        repository.deleteAllData()
        assertNull(repository.getFirstCatIDForUnlockingOnVideo())
        db.close()
    }

    @Test
    fun liveWallpapers() = runBlocking {
        val module = LiveWallpapersDatabaseModule()
        val db = module.provideLiveWallpapersDatabase(context)
        val repository = module.provideLiveWallpapersRepository(context, module.provideLiveWallpaperCategoryDao(db))
        repository.liveWallpaperDAO.insertAllData(
            arrayListOf(LiveWallpaperCategory("fire", "f.png", 2, 1, "#ff0000", 1)),
            arrayListOf(LiveWallpaperCategoryName("en", "fire", "Fire")),
            arrayListOf(LiveWallpaper("lw1", "fire", "Flames", "p", "v", "l", "lu", "a", "au", 1))
        )
        // Only an English name is stored, so the German request falls back to it and returns Fire.
        assertEquals("Fire", repository.getCategoryById("fire", "de").name)
        // The category reads as locked until a row for it exists in the unlocked-categories table;
        // inserting that row turns unlocked to true on the next read.
        assertFalse(repository.getCategoryById("fire", "en").unlocked)
        repository.liveWallpaperDAO.insertCategoryLockState(LiveWallpaperUnlockedCategories("fire"))
        assertTrue(repository.getCategoryById("fire", "en").unlocked)
        // Counts the single inserted wallpaper.
        assertEquals(1, repository.liveWallpaperDAO.getWallpapersTotalNum())
        db.close()
    }

    @Test
    fun callScreens() = runBlocking {
        val module = CallScreenDatabaseModule()
        val db = module.provideCallScreenDatabase(context)
        val repository = module.provideCallScreenRepository(context, module.provideCallScreenDao(db))
        val dao = repository.callScreenDAO
        dao.insertAllData(
            arrayListOf(CallScreenCategory("neon", "n.png", 2, 1, "#ff00ff", 1)),
            arrayListOf(CallScreenCategoryName("en", "neon", "Neon"), CallScreenCategoryName("de", "neon", "Neonlicht")),
            arrayListOf(CallScreen("cs1", "neon", "Glow", "p", "v", "m", "l", "lu", "a", "au", 1, "ai", "di", "fi", "fp", "Ann", "123"))
        )
        // Both names exist, so the German one wins over English.
        assertEquals("Neonlicht", repository.getCategoryById("neon", "de").name)
        // A default selection stored with the flag true is what getDefaultCallScreenSelection
        // returns; after setAllDefaultCallScreensAsInactive the same getter returns null.
        dao.insertDefaultCallScreenSelection(DefaultCallScreenSelection("cs1", true))
        assertEquals("cs1", dao.getDefaultCallScreenSelection()?.callScreenID)
        dao.setAllDefaultCallScreensAsInactive()
        assertNull(dao.getDefaultCallScreenSelection())
        // Contact selections are keyed by the contact id string, here "42", and return the chosen
        // call screen id.
        dao.insertContactCallScreenSelection(ContactCallScreenSelection("42", "cs1", true))
        assertEquals("cs1", dao.getContactCallScreenSelection("42")?.callScreenId)
        db.close()
    }

    @Test
    fun classicalMusic() = runBlocking {
        val module = ClassicalMusicDatabaseModule()
        val db = module.provideClassicalMusicDatabase(context)
        val repository = module.provideClassicalMusicRepository(context, module.provideCategoryDao(db))
        val dao = repository.classicalMusicDAO
        // Bach (s2) is inserted before Vivaldi (s1), so the query's order below is not insertion
        // order.
        dao.insertAllData(
            arrayListOf(SongCategory("baroque", "b.png", 1, 2, "#ffaa00", 1)),
            arrayListOf(SongCategoryName("en", "baroque", "Baroque")),
            arrayListOf(
                Song("s2", "baroque", "Air", "u2", "", "l", "lu", "a", "au", "bio", "Bach", 2),
                Song("s1", "baroque", "Spring", "u1", "", "l", "lu", "a", "au", "bio", "Vivaldi", 1)
            )
        )
        // Only s2 gets a favorite row; s1 has none.
        dao.insertFavoriteSong(SongFavorites("s2", true))
        // This query is not LiveData and returns the list directly, so it runs on Dispatchers.IO,
        // off the main thread.
        val songs = withContext(Dispatchers.IO) { dao.getAllCurrentSongsByCatId("baroque") }
        // Vivaldi comes first despite being inserted second; s1 has no favorite row, so its joined
        // favorite is null, while s2's reads true.
        assertEquals(listOf("Vivaldi" to null, "Bach" to true), songs.map { it.song.compositor to it.songFavorites?.favorite })
        // Only English names exist, so the German request falls back to Baroque; the three catName
        // steps walk the nested relation objects down to the name string.
        assertEquals("Baroque", dao.getAllCategories("de").awaitValue()[0].catName.catName.catName)
        db.close()
    }

    @Test
    fun stickers() = runBlocking {
        val module = StickersDatabaseModule()
        val db = module.provideStickersDatabase(context)
        val repository = module.provideStickersRepository(context, module.provideStickersDao(db))
        val dao = repository.stickersDAO
        dao.insertAllData(
            arrayListOf(StickerPack("cats", "link", "c.png", 1, 2, 1)),
            arrayListOf(StickerCategoryName("en", "cats", "Cats")),
            arrayListOf(Sticker("st1", "cats", "st1.png", 1))
        )
        // The pack is marked both unlocked and added, so the category query's optional unlocked
        // relation and isStickerPackAdded both have a row to find.
        dao.insertCategoryLockState(StickerUnlockedCategories("cats"))
        dao.insertAddedStickerPack(StickerPackAdded("cats"))
        val pack = dao.getAllCategories("en").awaitValue()[0]
        // One pair checks the pack's link from the category row and its English name from the name
        // row of the same result.
        assertEquals("link" to "Cats", pack.catName.category.package_link to pack.catName.catName.catName)
        assertEquals("cats", pack.unlockedCategory?.unlockedCatId)
        // isStickerPackAdded is LiveData of Boolean; awaitValue's default accept takes the first
        // non-null value.
        assertTrue(dao.isStickerPackAdded("cats").awaitValue())
        assertEquals(listOf("st1.png"), dao.getAllStickersByCatId("cats").awaitValue().map { it.image_url })
        db.close()
    }

    @Test
    fun unitConverter() = runBlocking {
        val module = UnitConverterDatabaseModule()
        val db = module.provideUnitConverterDatabase(context)
        val repository = module.provideUnitConverterRepository(context, module.provideUnitConverterCategoryDao(db))
        val dao = repository.unitConverterCategoryDAO
        // Units carry a primary flag (m true, km false); only English unit names are stored.
        dao.insertAllData(
            arrayListOf(UnitConverterCategory("length", "l.png", 2, "#123456", 1)),
            arrayListOf(UnitConverterCategoryName("en", "length", "Length"), UnitConverterCategoryName("de", "length", "Länge")),
            arrayListOf(UnitEntity("m", "length", "m", true, 1), UnitEntity("km", "length", "km", false, 2)),
            arrayListOf(UnitNameEntity("en", "m", "Metre", "length"), UnitNameEntity("en", "km", "Kilometre", "length"))
        )
        assertEquals("Länge", dao.getCategoryById("length", "de").catName.catName)
        // Asked in German, the unit names fall back to English, Metre and Kilometre, each paired
        // with the primary flag of its joined unit.
        val units = dao.getAllUnitsByCatId("de", "length").awaitValue()
        assertEquals(listOf("Metre" to true, "Kilometre" to false), units.map { it.unitName.unit_name to it.unit?.primary_unit })
        // After deleteAllData, a search that would have matched Metre comes back empty, so both
        // units and their names are cleared.
        dao.deleteAllData()
        assertTrue(dao.searchUnitNames("metre", "en").isEmpty())
        db.close()
    }
}
