/*
 * Room data access for the classical music catalogue. Categories, their per-language names and
 * songs are loaded and cleared together, while favorites and unlocked categories are user state
 * that those bulk calls leave alone. Reads come as LiveData that Room re-runs when the read tables
 * change, as blocking calls for background threads, or as suspend calls.
 */
package com.landetor.core.database.classicalmusic

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.landetor.core.database.classicalmusic.entity.ClassicalMusicUnlockedCategories
import com.landetor.core.database.classicalmusic.entity.Song
import com.landetor.core.database.classicalmusic.entity.SongCategory
import com.landetor.core.database.classicalmusic.entity.SongCategoryName
import com.landetor.core.database.classicalmusic.entity.SongFavorites
import com.landetor.core.database.classicalmusic.relations.CategoryFullData
import com.landetor.core.database.classicalmusic.relations.SongFullData

@Dao
interface ClassicalMusicDAO {

    /**
     * IGNORE keeps an existing row with the same id and drops the incoming one, so a reload does
     * not overwrite categories.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllCategories(listOfCategories: ArrayList<SongCategory>)

    /**
     * Name rows arrive with a null id, so SQLite assigns a fresh one and nothing conflicts.
     * Loading the same names again adds duplicates with higher ids, which the ORDER BY ID DESC
     * queries rank first.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllCategoryNames(listOfCategoryNames: ArrayList<SongCategoryName>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllSongs(listOfSongs: ArrayList<Song>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavoriteSong(songFavorites: SongFavorites)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategoryLockState(categoryLockState: ClassicalMusicUnlockedCategories)

    @Delete
    suspend fun deleteFavoriteSong(songFavorites: SongFavorites)

    @Delete
    suspend fun deleteCategoryLockState(categoryLockState: ClassicalMusicUnlockedCategories)

    /**
     * Runs as one transaction: if any insert throws, none of the three lists is kept.
     */
    @Transaction
    suspend fun insertAllData(
        listOfCategories: ArrayList<SongCategory>,
        listOfCategoryNames: ArrayList<SongCategoryName>,
        listOfSongs: ArrayList<Song>
    ) {
        insertAllCategories(listOfCategories)
        insertAllCategoryNames(listOfCategoryNames)
        insertAllSongs(listOfSongs)
    }

    /**
     * Clears only catalogue tables; favorites and unlocked categories survive a reload.
     */
    @Transaction
    suspend fun deleteAllData() {
        deleteAllCategories()
        deleteAllCategoryNames()
        deleteAllSongs()
    }

    @Query("SELECT * FROM SONG_TABLE WHERE categoryId = :categoryId  ORDER BY SORTING_ORDER ASC")
    fun getAllSongsById(categoryId: String): LiveData<List<SongFullData>>

    /**
     * Blocking form of getAllSongsById; Room rejects it on the main thread unless main-thread
     * queries are allowed.
     */
    @Query("SELECT * FROM SONG_TABLE WHERE categoryId = :categoryId  ORDER BY SORTING_ORDER ASC")
    fun getAllCurrentSongsByCatId(categoryId: String): List<SongFullData>

    @Query("SELECT catName FROM category_names_cm WHERE catNameId = :categoryId and language = 'en'")
    fun getCategoryNameInEnglishLiveData(categoryId: String): LiveData<String>

    @Query("SELECT catName FROM category_names_cm WHERE catNameId = :categoryId and language = 'en'")
    fun getCategoryNameInEnglish(categoryId: String): String?

    @Query("SELECT * FROM SONG_TABLE WHERE id = :songId")
    fun getSingleSongById(songId: String): LiveData<SongFullData>

    @Query("SELECT * FROM SONG_TABLE WHERE id = :songId")
    fun getCurrentSongById(songId: String): SongFullData?

    @Query("SELECT COUNT(id) FROM SONG_TABLE")
    suspend fun getSongsTotalNum(): Int

    @Query("SELECT * FROM SONG_TABLE WHERE song_url == :songUrl")
    suspend fun getSingleSongByUrl(songUrl: String): SongFullData?

    @Query("SELECT * FROM SONG_TABLE, SONG_FAVORITE_TABLE WHERE songId == id ORDER BY SORTING_ORDER ASC")
    fun getAllCurrentFavoritesList(): List<SongFullData>

    /**
     * Implicit join: only favorites whose songId matches a song row are returned.
     */
    @Query("SELECT * FROM SONG_TABLE, SONG_FAVORITE_TABLE WHERE songId == id ORDER BY SORTING_ORDER ASC")
    fun getFavorites(): LiveData<List<SongFullData>>

    /**
     * True when song_table is not empty and some favorite row has this songId; the song row itself
     * is not matched.
     */
    @Query("SELECT EXISTS (SELECT* FROM SONG_TABLE, SONG_FAVORITE_TABLE WHERE songId == :sId)")
    suspend fun isFavorite(sId: String): Boolean

    /**
     * Emits true once categoryId is in unlocked_categories_cm; the next two methods run the same
     * check as blocking calls.
     */
    @Query("SELECT EXISTS(SELECT * FROM UNLOCKED_CATEGORIES_CM WHERE unlockedCatId = :categoryId)")
    fun isCategoryLocked(categoryId: String): LiveData<Boolean>

    @Query("SELECT EXISTS(SELECT * FROM UNLOCKED_CATEGORIES_CM WHERE unlockedCatId = :categoryId)")
    fun isCategoryLockedSimpleBool(categoryId: String): Boolean

    @Query("SELECT EXISTS(SELECT * FROM UNLOCKED_CATEGORIES_CM WHERE unlockedCatId = :categoryId)")
    fun isCategoryClickedLocked(categoryId: String): Boolean

    @Query("SELECT lock_type from CATEGORY_TABLE_CM WHERE  id = :categoryId")
    fun getCategoryLockType(categoryId: String): LiveData<Int>

    @Query("SELECT categoryID from SONG_TABLE WHERE  id = :songId")
    suspend fun getCategoryBySongId(songId: String): String?

    @Query("SELECT * FROM (SELECT * FROM CATEGORY_NAMES_CM  where catName LIKE '%' || :termForSearch || '%' and language in(:appLocalization, 'en') ORDER BY ID DESC) GROUP BY catNameId")
    suspend fun searchCategoryNames(termForSearch: String, appLocalization: String): List<CategoryFullData>

    /**
     * LIKE gives a substring match that ignores ASCII case in SQLite, so "moon" finds "Moonlight
     * Sonata". An empty term matches every named song.
     */
    @Query("SELECT * FROM SONG_TABLE WHERE name LIKE '%' || :termForSearch || '%' ORDER BY SORTING_ORDER ASC")
    suspend fun searchSongs(termForSearch: String): List<SongFullData>

    /**
     * The subquery picks the language of the newest name row among appLocalization and 'en', and
     * the outer query returns every name in that language, one per catNameId. Example: with 'de'
     * rows loaded after 'en' rows, all names come back in German; with no 'de' rows, English.
     */
    @Query("SELECT * FROM category_names_cm  where language in (SELECT language from CATEGORY_NAMES_CM where language in(:appLocalization, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catNameId")
    fun getAllCategories(appLocalization: String): LiveData<List<CategoryFullData>>

    /**
     * Null when no category has lock_type 2. With no ORDER BY, which match comes first is up to
     * SQLite.
     */
    @Query("SELECT id FROM CATEGORY_TABLE_CM WHERE lock_type = 2 LIMIT 1")
    suspend fun getFirstCatIDForUnlockingOnVideo(): String?

    @Query("SELECT * FROM CATEGORY_NAMES_CM  WHERE  catNameId = :categoryID AND language IN (:appLocalization,'en') ORDER BY ID DESC LIMIT 1")
    suspend fun getCategoryById(categoryID: String, appLocalization: String): CategoryFullData

    @Query("SELECT * FROM category_names_cm  where language in (SELECT language from CATEGORY_NAMES_CM where language in(:appLocalization, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catNameId")
    suspend fun getMPCategories(appLocalization: String): List<CategoryFullData>

    @Query("DELETE FROM category_table_cm")
    suspend fun deleteAllCategories()

    @Query("DELETE FROM CATEGORY_NAMES_CM")
    suspend fun deleteAllCategoryNames()

    @Query("DELETE FROM SONG_TABLE")
    suspend fun deleteAllSongs()

    /**
     * Sets lock_type 3 on the given categories unless they are already unlocked; an empty list
     * updates nothing.
     */
    @Query("UPDATE category_table_cm SET LOCK_TYPE = 3 WHERE ID in (:categoryIDs) AND ID NOT IN (SELECT unlockedCatId FROM UNLOCKED_CATEGORIES_CM)")
    suspend fun setCategoriesAsPremium(categoryIDs: List<String>)

    /**
     * -1000 puts these categories ahead of any with a higher sorting_order in an ascending sort.
     */
    @Query("UPDATE category_table_cm SET SORTING_ORDER = -1000 WHERE ID in (:categoryIDs)")
    suspend fun setCategoriesAsFeatured(categoryIDs: List<String>)

    /**
     * Turns every lock_type 3 into 2, including rows set by setCategoriesAsPremium.
     */
    @Query("UPDATE category_table_cm SET LOCK_TYPE = 2 WHERE LOCK_TYPE == 3")
    suspend fun setPremiumCatsCatsAsRewarded()
}
