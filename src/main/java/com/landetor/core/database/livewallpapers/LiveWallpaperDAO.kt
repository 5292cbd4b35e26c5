/*
 * Room data access for live wallpapers: bulk loading and clearing of categories, localized
 * category names and wallpapers; favorite and unlock rows; lookups and searches; and updates that
 * rewrite lock_type and sorting_order of categories. Query methods returning LiveData run again
 * whenever their tables change, while suspend methods run once per call. Names are chosen from
 * appLocalization or 'en' rows by highest id, so insertion order decides which language wins.
 * Favorite and unlock rows are keyed by wallpaper or category id, and deleteAllData leaves them in
 * place, so they join back to their rows once the same ids are loaded again.
 */
package com.landetor.core.database.livewallpapers

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.landetor.core.database.livewallpapers.entity.LiveWallpaper
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperCategory
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperCategoryName
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperFavorites
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperUnlockedCategories
import com.landetor.core.database.livewallpapers.relations.LWCategoryFullData
import com.landetor.core.database.livewallpapers.relations.LiveWallpaperFullData

@Dao
interface LiveWallpaperDAO {

    /**
     * REPLACE keeps one row per liveWallpaperId, so inserting again overwrites the stored favorite
     * flag.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavoriteWallpaper(liveWallpaperFavorites: LiveWallpaperFavorites)

    /**
     * IGNORE keeps the existing row when an id is already present, so loading the same ids again
     * does not update changed category data.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllCategories(listOfCategories: ArrayList<LiveWallpaperCategory>)

    /**
     * Name rows arrive with a null id that SQLite fills in, so they never conflict and each call
     * appends rows with higher ids.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllCategoryNames(listOfCategoryNames: ArrayList<LiveWallpaperCategoryName>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllWallpapers(listOfWallpapers: ArrayList<LiveWallpaper>)

    /**
     * The row holds only the category id, so a repeated unlock replaces an identical row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategoryLockState(wallpaperCategoryLockState: LiveWallpaperUnlockedCategories)

    /**
     * Room matches the row by primary key only; the favorite value in the argument plays no part.
     */
    @Delete
    suspend fun deleteFavoriteWallpaper(liveWallpaperFavorites: LiveWallpaperFavorites)

    @Delete
    suspend fun deleteCategoryLockState(wallpaperCategoryLockState: LiveWallpaperUnlockedCategories)

    /**
     * All three inserts share one transaction: if any of them throws, none of the three lists is
     * kept.
     */
    @Transaction
    suspend fun insertAllData(
        listOfCategories: ArrayList<LiveWallpaperCategory>,
        listOfCategoryNames: ArrayList<LiveWallpaperCategoryName>,
        listOfWallpapers: ArrayList<LiveWallpaper>
    ) {
        insertAllCategories(listOfCategories)
        insertAllCategoryNames(listOfCategoryNames)
        insertAllWallpapers(listOfWallpapers)
    }

    /**
     * Clears the three catalogue tables in one transaction; live_wallpaper_favorite_table and
     * unlocked_categories keep their rows.
     */
    @Transaction
    suspend fun deleteAllData() {
        deleteAllCategories()
        deleteAllCategoryNames()
        deleteAllWallpapers()
    }

    /**
     * The inner query picks one language, taken from the highest-id row in appLocalization or
     * 'en'. For example, with 'en' rows loaded first and 'de' rows after, appLocalization 'de'
     * yields German names; with no 'de' rows it yields English. GROUP BY then returns one row per
     * catNameId.
     */
    @Query("SELECT * FROM CATEGORY_NAMES  where language in (SELECT language from CATEGORY_NAMES where language in(:appLocalization, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catNameId")
    fun getAllCategories(appLocalization: String): LiveData<List<LWCategoryFullData>>

    /**
     * Of the rows for this category in appLocalization and in English, the one with the highest id
     * is returned.
     */
    @Query("SELECT * FROM CATEGORY_NAMES  WHERE  catNameId = :categoryID AND language IN (:appLocalization,'en') ORDER BY ID DESC LIMIT 1")
    suspend fun getCategoryById(categoryID: String, appLocalization: String): LWCategoryFullData

    /**
     * Inner join through the favorites table: only wallpapers that have a favorite row appear,
     * whatever value the flag holds.
     */
    @Query("SELECT * FROM LIVE_WALLPAPER_TABLE, LIVE_WALLPAPER_FAVORITE_TABLE WHERE id = liveWallpaperId ORDER BY SORTING_ORDER ASC")
    fun getFavorites(): LiveData<List<LiveWallpaperFullData>>

    @Query("SELECT * FROM LIVE_WALLPAPER_TABLE WHERE categoryId = :categoryId ORDER BY SORTING_ORDER ASC")
    fun getAllWallpapersByCatId(categoryId: String): LiveData<List<LiveWallpaperFullData>>

    @Query("SELECT catName FROM CATEGORY_NAMES WHERE catNameId = :categoryId and language = 'en'")
    fun getCategoryNameInEnglish(categoryId: String): LiveData<String>

    /**
     * Returns 0 when the table is empty.
     */
    @Query("SELECT COUNT(id) FROM live_wallpaper_table")
    suspend fun getWallpapersTotalNum(): Int

    @Query("SELECT * FROM CATEGORY_NAMES  where language in (SELECT language from CATEGORY_NAMES where language in(:appLocalization, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catNameId")
    suspend fun getMPCategories(appLocalization: String): List<LWCategoryFullData>

    @Query("SELECT lock_type from CATEGORY_TABLE WHERE  id = :categoryId")
    fun getCategoryLockType(categoryId: String): LiveData<Int>

    /**
     * True when unlocked_categories holds this id; it emits again after insertCategoryLockState or
     * deleteCategoryLockState.
     */
    @Query("SELECT EXISTS(SELECT * FROM UNLOCKED_CATEGORIES WHERE unlockedCatId = :categoryId)")
    fun isCategoryLocked(categoryId: String): LiveData<Boolean>

    /**
     * Substring match: SQLite LIKE ignores ASCII case and treats % and _ in the term as wildcards,
     * and an empty term matches every wallpaper.
     */
    @Query("SELECT * FROM LIVE_WALLPAPER_TABLE WHERE name LIKE '%' || :termForSearch || '%' ORDER BY SORTING_ORDER ASC")
    suspend fun searchWallpapers(termForSearch: String): List<LiveWallpaperFullData>

    /**
     * Searches names in both appLocalization and English and returns one row per category, so a
     * category whose name matches in only one of the two languages still appears.
     */
    @Query("SELECT * FROM (SELECT * FROM CATEGORY_NAMES  where catName LIKE '%' || :termForSearch || '%' and language in(:appLocalization, 'en') ORDER BY ID DESC) GROUP BY catNameId")
    suspend fun searchCategoryNames(termForSearch: String, appLocalization: String): List<LWCategoryFullData>

    /**
     * There is no ORDER BY, so when several categories have lock_type 2, SQLite chooses which id
     * comes back; the result is null when there are none.
     */
    @Query("SELECT id FROM CATEGORY_TABLE WHERE lock_type = 2 LIMIT 1")
    suspend fun getFirstCatIDForUnlockingOnVideo(): String?

    @Query("DELETE FROM CATEGORY_TABLE")
    fun deleteAllCategories()

    @Query("DELETE FROM CATEGORY_NAMES")
    fun deleteAllCategoryNames()

    @Query("DELETE FROM LIVE_WALLPAPER_TABLE")
    fun deleteAllWallpapers()

    /**
     * Sets lock_type to 3 for the listed ids, skipping any id that has an unlocked_categories row;
     * an empty list updates nothing.
     */
    @Query("UPDATE CATEGORY_TABLE SET LOCK_TYPE = 3 WHERE ID in (:categoryIDs) AND ID NOT IN (SELECT unlockedCatId FROM UNLOCKED_CATEGORIES)")
    suspend fun setCategoriesAsPremium(categoryIDs: List<String>)

    /**
     * A sorting_order of -1000 puts these categories first in an ascending sort, as long as every
     * other value is larger.
     */
    @Query("UPDATE CATEGORY_TABLE SET SORTING_ORDER = -1000 WHERE ID in (:categoryIDs)")
    suspend fun setCategoriesAsFeatured(categoryIDs: List<String>)

    /**
     * Every category with lock_type 3 gets 2, which makes it a possible result of
     * getFirstCatIDForUnlockingOnVideo.
     */
    @Query("UPDATE CATEGORY_TABLE SET LOCK_TYPE = 2 WHERE LOCK_TYPE == 3")
    suspend fun setPremiumCatsCatsAsRewarded()
}
