/*
 * Exercises the ringtones repository against a Room database built by its DI module: setUp inserts
 * two categories with English and German names and three ringtones before every test, and tearDown
 * closes the database. The tests cover the order of query results, language fallback for category
 * names, favorites and played markers, substring search, and the lock-type and featured values the
 * repository writes onto categories. Suspend calls run inside runBlocking, and LiveData results
 * are read with awaitValue.
 */
package com.landetor.core.database.ringtones

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.landetor.core.database.awaitValue
import com.landetor.core.database.ringtones.entity.Category
import com.landetor.core.database.ringtones.entity.CategoryLockState
import com.landetor.core.database.ringtones.entity.CategoryName
import com.landetor.core.database.ringtones.entity.PlayedRingtone
import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.database.ringtones.entity.RingtoneFavorites
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.di.hilt.databases.RingtonesDatabaseModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RingtonesDatabaseTest {
    private lateinit var database: RingtonesDatabase
    private lateinit var repository: RingtonesRepository

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val module = RingtonesDatabaseModule()
        database = module.provideRingtonesDatabase(context)
        repository = module.provideRingtonesRepository(context, module.provideCategoryDao(database))
        // The catalog as NetworkService stores it: English names first, then the other languages.
        runBlocking {
            repository.insertAllData(
                arrayListOf(Category("animals", "a.png", 1, 2, "#00ff00", 2), Category("bells", "b.png", 2, 1, "#0000ff", 1)),
                arrayListOf(
                    CategoryName("en", "bells", "Bells"), CategoryName("en", "animals", "Animals"),
                    CategoryName("de", "animals", "Tiere"), CategoryName("de", "bells", "Glocken")
                ),
                arrayListOf(
                    Ringtone("r2", "animals", "Dog bark", "u2", "", "l", "lu", "au", "auu", "0:03", 2),
                    Ringtone("r1", "animals", "Cat meow", "u1", "", "l", "lu", "au", "auu", "0:02", 1),
                    Ringtone("r3", "bells", "Church bell", "u3", "", "l", "lu", "au", "auu", "0:05", 3)
                )
            )
        }
    }

    @After
    fun tearDown() = database.close()

    @Test
    fun catalogIsStoredWithCategoryNamesInTheAppLanguageOrEnglish() = runBlocking {
        assertEquals(3, repository.categoryDAO.getRingtonesTotalNum())
        // r1 comes before r2 although r2 was inserted first.
        assertEquals(listOf("r1", "r2"), repository.getAllRingtonesById("animals").awaitValue().map { it.ringtone.id })

        assertEquals("Tiere", repository.getCategoryById("animals", "de").catName.catName)
        // No French names exist, so the English name is returned.
        assertEquals("Animals", repository.getCategoryById("animals", "fr").catName.catName)
        // sorted() relies on the result elements' own compareTo; in German both categories come
        // back as Glocken and Tiere.
        assertEquals(listOf("Glocken", "Tiere"), repository.getMPCategories("de").sorted().map { it.catName.catName })
        // In French both categories fall back to English, with bells holding 1 ringtone and
        // animals 2.
        assertEquals(
            listOf("Bells" to 1, "Animals" to 2),
            repository.getAllCategories("fr").awaitValue().sorted().map { it.catName.catName to it.category.number_of_ringtones }
        )
        assertEquals("Animals", repository.getCategoryNameInEnglishLiveData("animals").awaitValue())
        // Maps a ringtone id to its category id: r2 belongs to animals.
        assertEquals("animals", repository.getCategoryByRingtoneId("r2"))

        // A new catalog replaces the old one.
        repository.deleteAllData()
        // After deletion the count is 0 and the category query comes back empty.
        assertEquals(0, repository.categoryDAO.getRingtonesTotalNum())
        assertTrue(repository.getMPCategories("de").isEmpty())
    }

    @Test
    fun favoritesGoOnAndOffAndPlayedRingtonesAreRemembered() = runBlocking {
        repository.insertFavoriteRingtone(RingtoneFavorites("r3", true))
        // The accept lambda waits for a non-empty list, so an empty list posted before the insert
        // shows cannot end the wait.
        assertEquals(listOf("r3"), repository.getFavorites().awaitValue { it.isNotEmpty() }.map { it.ringtone.id })
        assertTrue(repository.categoryDAO.isFavorite("r3"))
        val animals = repository.getAllRingtonesById("animals").awaitValue()
        // animals[0] is r1, which has no favorite row, so its relation is null.
        assertNull(animals[0].ringtoneFavorites)
        assertEquals(true, repository.categoryDAO.getSingleRingtoneById("r3").awaitValue().ringtoneFavorites?.favorite)

        // Deleting the same RingtoneFavorites row empties the favorites and makes isFavorite false
        // again.
        repository.deleteFavoriteRingtone(RingtoneFavorites("r3", true))
        assertTrue(repository.getFavorites().awaitValue().isEmpty())
        assertFalse(repository.categoryDAO.isFavorite("r3"))

        assertFalse(repository.categoryDAO.wasRingtonePlayed("r1"))
        // The same played ringtone is inserted twice without error; r1 then reads as played while
        // r2 still does not.
        repository.categoryDAO.insertPlayedRingtone(PlayedRingtone("r1"))
        repository.categoryDAO.insertPlayedRingtone(PlayedRingtone("r1"))
        assertTrue(repository.categoryDAO.wasRingtonePlayed("r1"))
        assertFalse(repository.categoryDAO.wasRingtonePlayed("r2"))
    }

    @Test
    fun searchFindsRingtonesAndCategoriesByPartOfTheName() = runBlocking {
        // Search matches part of the name: "a" finds Dog bark and Cat meow but not Church bell.
        assertEquals(listOf("r1", "r2"), repository.searchRingtones("a").map { it.ringtone.id })
        // "BELL" in capitals still finds Church bell, so matching ignores case.
        assertEquals(listOf("r3"), repository.searchRingtones("BELL").map { it.ringtone.id })
        assertTrue(repository.searchRingtones("piano").isEmpty())

        // Category search uses the names of the requested language: "glo" finds Glocken and "ie"
        // finds Tiere in German, while searching in French does not match the German name.
        val found = repository.searchCategoryNames("glo", "de")
        assertEquals(listOf("bells"), found.map { it.category.id })
        assertEquals(listOf("Tiere"), repository.searchCategoryNames("ie", "de").map { it.catName.catName })
        assertTrue(repository.searchCategoryNames("Glocken", "fr").isEmpty())
    }

    @Test
    fun premiumCategoriesSkipUnlockedOnesAndCanTurnRewarded() = runBlocking {
        // bells gets a lock-state row before setCategoriesAsPremium; afterwards animals has lock
        // type 3 while bells has 2, and isCategoryLocked reads true for bells and false for
        // animals.
        repository.insertCategoryLockState(CategoryLockState("bells", false))
        repository.setCategoriesAsPremium(listOf("animals", "bells"))
        assertEquals(3, repository.getCategoryLockType("animals").awaitValue())
        assertEquals(2, repository.getCategoryLockType("bells").awaitValue())
        assertTrue(repository.isCategoryLocked("bells").awaitValue())
        assertFalse(repository.isCategoryLocked("animals").awaitValue())

        // With bells' row removed, setPremiumCatsCatsAsRewarded turns animals' lock type from 3 to
        // 2.
        repository.deleteCategoryLockState(CategoryLockState("bells", false))
        repository.setPremiumCatsCatsAsRewarded()
        assertEquals(2, repository.getCategoryLockType("animals").awaitValue())

        // Featuring writes -1000 into sorting_order, which puts animals first in the sorted list.
        repository.setCategoriesAsFeatured(listOf("animals"))
        assertEquals("animals", repository.getMPCategories("en").sorted().first().category.id)
        assertEquals(-1000, repository.getCategoryById("animals", "en").category.sorting_order)
    }
}
