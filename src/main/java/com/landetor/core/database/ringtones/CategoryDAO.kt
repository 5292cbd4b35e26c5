/*
 * Room data access for ringtones, laid out like LiveWallpaperDAO but keyed by catId and with an
 * extra table that records played ringtones. Catalogue lists load in one transaction with IGNORE
 * and are cleared in another, while favorites, played entries and lock-state rows are written with
 * REPLACE and survive deleteAllData. LiveData queries run again when their tables change, and
 * suspend queries run once per call. Category names are chosen from appLocalization or 'en' rows
 * by highest id, as in the live wallpaper DAO.
 */
package com.landetor.core.database.ringtones

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.landetor.core.database.ringtones.entity.Category
import com.landetor.core.database.ringtones.entity.CategoryLockState
import com.landetor.core.database.ringtones.entity.CategoryName
import com.landetor.core.database.ringtones.entity.PlayedRingtone
import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.database.ringtones.entity.RingtoneFavorites
import com.landetor.core.database.ringtones.relations.CategoryFullData
import com.landetor.core.database.ringtones.relations.RingtoneFullData

@Dao
interface CategoryDAO {

    /**
     * IGNORE keeps the existing row when a primary key already exists, so loading the same ids
     * again leaves those rows unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllCategories(listOfCategories: ArrayList<Category>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllCategoryNames(listOfCategoryNames: ArrayList<CategoryName>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllRingtones(listOfRingtones: ArrayList<Ringtone>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlayedRingtone(playedRingtone: PlayedRingtone)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavoriteRingtone(ringtoneFavorites: RingtoneFavorites)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategoryLockState(categoryLockState: CategoryLockState)

    /**
     * Room deletes by the entity's primary key only.
     */
    @Delete
    suspend fun deleteFavoriteRingtone(ringtoneFavorites: RingtoneFavorites)

    @Delete
    suspend fun deleteCategoryLockState(categoryLockState: CategoryLockState)

    /**
     * The three inserts commit together or not at all.
     */
    @Transaction
    suspend fun insertAllData(
        listOfCategories: ArrayList<Category>,
        listOfCategoryNames: ArrayList<CategoryName>,
        listOfRingtones: ArrayList<Ringtone>
    ) {
        insertAllCategories(listOfCategories)
        insertAllCategoryNames(listOfCategoryNames)
        insertAllRingtones(listOfRingtones)
    }

    /**
     * Favorites, played entries and lock-state rows are not cleared.
     */
    @Transaction
    suspend fun deleteAllData() {
        deleteAllCategories()
        deleteAllCategoryNames()
        deleteAllRingtones()
    }

    @Query("SELECT * FROM RINGTONE_TABLE WHERE categoryId = :categoryId  ORDER BY SORTING_ORDER ASC")
    fun getAllRingtonesById(categoryId: String): LiveData<List<RingtoneFullData>>

    /**
     * English name only, with no fallback to another language.
     */
    @Query("SELECT catName FROM CATEGORY_NAMES WHERE catId = :categoryId and language = 'en'")
    fun getCategoryNameInEnglishLiveData(categoryId: String): LiveData<String>

    /**
     * Blocking call: Room rejects it on the main thread unless the builder allows main-thread
     * queries; it returns null when no English row exists.
     */
    @Query("SELECT catName FROM CATEGORY_NAMES WHERE catId = :categoryId and language = 'en'")
    fun getCategoryNameInEnglish(categoryId: String): String?

    @Query("SELECT * FROM RINGTONE_TABLE WHERE id = :ringtoneId")
    fun getSingleRingtoneById(ringtoneId: String): LiveData<RingtoneFullData>

    /**
     * Returns 0 when no ringtones are loaded.
     */
    @Query("SELECT COUNT(id) FROM RINGTONE_TABLE")
    suspend fun getRingtonesTotalNum(): Int

    /**
     * Exact URL match; null when no ringtone has that URL.
     */
    @Query("SELECT * FROM RINGTONE_TABLE WHERE ringtone_url == :ringtoneUrl")
    suspend fun getSingleRingtoneByUrl(ringtoneUrl: String): RingtoneFullData?

    @Query("SELECT * FROM RINGTONE_TABLE, RINGTONE_FAVORITE_TABLE WHERE ringtoneId == id ORDER BY SORTING_ORDER ASC")
    fun getFavorites(): LiveData<List<RingtoneFullData>>

    /**
     * True once any row in played_ringtones_table carries this ringtone id.
     */
    @Query("SELECT EXISTS(SELECT * FROM played_ringtones_table WHERE ringtoneId == :rtId)")
    suspend fun wasRingtonePlayed(rtId: String): Boolean

    @Query("SELECT EXISTS (SELECT* FROM RINGTONE_TABLE, RINGTONE_FAVORITE_TABLE WHERE ringtoneId == :rtId)")
    suspend fun isFavorite(rtId: String): Boolean

    /**
     * True when category_lock_state holds a row for this id.
     */
    @Query("SELECT EXISTS(SELECT * FROM CATEGORY_LOCK_STATE WHERE catId = :categoryId)")
    fun isCategoryLocked(categoryId: String): LiveData<Boolean>

    @Query("SELECT lock_type from CATEGORY_TABLE WHERE  id = :categoryId")
    fun getCategoryLockType(categoryId: String): LiveData<Int>

    /**
     * Null when the ringtone id is unknown.
     */
    @Query("SELECT categoryID from RINGTONE_TABLE WHERE  id = :ringtoneId")
    suspend fun getCategoryByRingtoneId(ringtoneId: String): String?

    @Query("SELECT * FROM (SELECT * FROM CATEGORY_NAMES  where catName LIKE '%' || :termForSearch || '%' and language in(:appLocalization, 'en') ORDER BY ID DESC) GROUP BY catId")
    suspend fun searchCategoryNames(termForSearch: String, appLocalization: String): List<CategoryFullData>

    /**
     * Substring match on the name; an empty term returns every ringtone, in ascending
     * sorting_order.
     */
    @Query("SELECT * FROM RINGTONE_TABLE WHERE name LIKE '%' || :termForSearch || '%' ORDER BY SORTING_ORDER ASC")
    suspend fun searchRingtones(termForSearch: String): List<RingtoneFullData>

    /**
     * The language is taken from the highest-id row in appLocalization or 'en', then one row is
     * returned per catId.
     */
    @Query("SELECT * FROM CATEGORY_NAMES  where language in (SELECT language from CATEGORY_NAMES where language in(:appLocalization, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catId")
    fun getAllCategories(appLocalization: String): LiveData<List<CategoryFullData>>

    /**
     * Null when no category has lock_type 2; when several do, SQLite picks which one is returned.
     */
    @Query("SELECT id FROM CATEGORY_TABLE WHERE lock_type = 2 LIMIT 1")
    suspend fun getFirstCatIDForUnlockingOnVideo(): String?

    @Query("SELECT * FROM CATEGORY_NAMES  WHERE  catId = :categoryID AND language IN (:appLocalization,'en') ORDER BY ID DESC LIMIT 1")
    suspend fun getCategoryById(categoryID: String, appLocalization: String): CategoryFullData

    /**
     * One-shot form of getAllCategories, using the same language choice.
     */
    @Query("SELECT * FROM CATEGORY_NAMES  where language in (SELECT language from CATEGORY_NAMES where language in(:appLocalization, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catId")
    suspend fun getMPCategories(appLocalization: String): List<CategoryFullData>

    @Query("DELETE FROM CATEGORY_TABLE")
    suspend fun deleteAllCategories()

    @Query("DELETE FROM CATEGORY_NAMES")
    suspend fun deleteAllCategoryNames()

    @Query("DELETE FROM RINGTONE_TABLE")
    suspend fun deleteAllRingtones()

    /**
     * Skips categories that have a category_lock_state row; an empty list changes nothing.
     */
    @Query("UPDATE CATEGORY_TABLE SET LOCK_TYPE = 3 WHERE ID in (:categoryIDs) AND ID NOT IN (SELECT catID FROM CATEGORY_LOCK_STATE)")
    suspend fun setCategoriesAsPremium(categoryIDs: List<String>)

    /**
     * -1000 puts these categories first in an ascending sort, provided every other value is
     * larger.
     */
    @Query("UPDATE CATEGORY_TABLE SET SORTING_ORDER = -1000 WHERE ID in (:categoryIDs)")
    suspend fun setCategoriesAsFeatured(categoryIDs: List<String>)

    /**
     * Changes every lock_type 3 to 2, so those categories become possible results of
     * getFirstCatIDForUnlockingOnVideo.
     */
    @Query("UPDATE CATEGORY_TABLE SET LOCK_TYPE = 2 WHERE LOCK_TYPE == 3")
    suspend fun setPremiumCatsCatsAsRewarded()
}
