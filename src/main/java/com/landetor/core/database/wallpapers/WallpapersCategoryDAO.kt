/*
 * Room DAO for wallpapers, their categories and localized category names, plus favorites and the
 * lock state of each category. The catalog tables are filled and cleared in single transactions.
 * Favorites and lock-state rows are written one at a time and survive deleteAllData. Category
 * queries choose between the app language and English as the unit converter's DAO does, and the
 * update queries change a category's lock_type and sorting_order in place.
 */
package com.landetor.core.database.wallpapers

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.landetor.core.database.wallpapers.entity.Wallpaper
import com.landetor.core.database.wallpapers.entity.WallpaperCategory
import com.landetor.core.database.wallpapers.entity.WallpaperCategoryLockState
import com.landetor.core.database.wallpapers.entity.WallpaperCategoryName
import com.landetor.core.database.wallpapers.entity.WallpaperFavorites
import com.landetor.core.database.wallpapers.relations.WallpaperFullCategoryData
import com.landetor.core.database.wallpapers.relations.WallpaperFullData

@Dao
interface WallpapersCategoryDAO {

    /**
     * IGNORE keeps any stored category whose id already exists.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllCategories(listOfCategories: ArrayList<WallpaperCategory>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllCategoryNames(listOfCategoryNames: ArrayList<WallpaperCategoryName>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllWallpapers(listOfWallpapers: ArrayList<Wallpaper>)

    /**
     * REPLACE overwrites an existing row with the same wallpaperId, so writing a favorite never
     * fails on a duplicate key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavoriteWallpaper(wallpaperFavorites: WallpaperFavorites)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategoryLockState(wallpaperCategoryLockState: WallpaperCategoryLockState)

    @Delete
    suspend fun deleteFavoriteWallpaper(wallpaperFavorites: WallpaperFavorites)

    /**
     * Removes the row whose catId matches, whatever isLocked holds in the argument.
     */
    @Delete
    suspend fun deleteCategoryLockState(wallpaperCategoryLockState: WallpaperCategoryLockState)

    /**
     * The three inserts commit together or not at all.
     */
    @Transaction
    suspend fun insertAllData(
        listOfCategories: ArrayList<WallpaperCategory>,
        listOfCategoryNames: ArrayList<WallpaperCategoryName>,
        listOfWallpapers: ArrayList<Wallpaper>
    ) {
        insertAllCategories(listOfCategories)
        insertAllCategoryNames(listOfCategoryNames)
        insertAllWallpapers(listOfWallpapers)
    }

    /**
     * Only the catalog tables are emptied; wallpaper_favorite_table and category_lock_state keep
     * their rows. The plain delete functions below run inside this transaction.
     */
    @Transaction
    suspend fun deleteAllData() {
        deleteAllCategories()
        deleteAllCategoryNames()
        deleteAllWallpapers()
    }

    /**
     * Each wallpaper comes with its favorites row, or null, through WallpaperFullData.
     */
    @Query("SELECT * FROM WALLPAPER_TABLE WHERE categoryId = :categoryId ORDER BY SORTING_ORDER ASC")
    fun getAllWallpapersByCatId(categoryId: String): LiveData<List<WallpaperFullData>>

    /**
     * Returns null when no category has lock_type 2. With no ORDER BY, SQLite decides which
     * matching row comes first.
     */
    @Query("SELECT id FROM CATEGORY_TABLE WHERE lock_type = 2 LIMIT 1")
    suspend fun getFirstCatIDForUnlockingOnVideo(): String?

    @Query("SELECT COUNT(id) FROM WALLPAPER_TABLE")
    suspend fun getWallpapersTotalNum(): Int

    /**
     * Emits the English name again whenever category_names changes.
     */
    @Query("SELECT catName FROM CATEGORY_NAMES WHERE catId = :categoryId and language = 'en'")
    fun getCategoryNameInEnglish(categoryId: String): LiveData<String>

    /**
     * Returns null when no wallpaper has this id.
     */
    @Query("SELECT * FROM WALLPAPER_TABLE WHERE id = :wallpaperId")
    suspend fun getSingleWallpaperById(wallpaperId: String): Wallpaper?

    @Query("SELECT * FROM CATEGORY_NAMES  WHERE  catId = :categoryID AND language IN (:appLocalization,'en') ORDER BY ID DESC LIMIT 1")
    suspend fun getCategoryById(categoryID: String, appLocalization: String): WallpaperFullCategoryData

    /**
     * This implicit join lists only wallpapers that have a favorites row, whatever its favorite
     * value.
     */
    @Query("SELECT * FROM WALLPAPER_TABLE, WALLPAPER_FAVORITE_TABLE WHERE id = wallpaperId ORDER BY SORTING_ORDER ASC")
    fun getFavorites(): LiveData<List<WallpaperFullData>>

    /**
     * Returns true as soon as a lock-state row exists for the category, whether isLocked is true
     * or false.
     */
    @Query("SELECT EXISTS(SELECT * FROM CATEGORY_LOCK_STATE WHERE catId = :categoryId)")
    fun isCategoryLocked(categoryId: String): LiveData<Boolean>

    /**
     * Matches the term anywhere in the name in the app language or English, then groups to one row
     * per catId.
     */
    @Query("SELECT * FROM (SELECT * FROM CATEGORY_NAMES  where catName LIKE '%' || :termForSearch || '%' and language in(:appLocalization, 'en') ORDER BY ID DESC) GROUP BY catId")
    suspend fun searchCategoryNames(termForSearch: String, appLocalization: String): List<WallpaperFullCategoryData>

    /**
     * Matches the term anywhere in the wallpaper name, so an empty term returns every wallpaper in
     * sorting order.
     */
    @Query("SELECT * FROM WALLPAPER_TABLE WHERE name LIKE '%' || :termForSearch || '%' ORDER BY SORTING_ORDER ASC")
    suspend fun searchWallpapers(termForSearch: String): List<WallpaperFullData>

    /**
     * The subquery takes the language of the newest row among the app-language and English names,
     * then one row per catId is returned in that language.
     */
    @Query("SELECT * FROM CATEGORY_NAMES  where language in (SELECT language from CATEGORY_NAMES where language in(:appLocalization, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catId")
    fun getAllCategories(appLocalization: String): LiveData<List<WallpaperFullCategoryData>>

    /**
     * Same selection as getAllCategories, read once instead of observed.
     */
    @Query("SELECT * FROM CATEGORY_NAMES  where language in (SELECT language from CATEGORY_NAMES where language in(:appLocalization, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catId")
    suspend fun getMPCategories(appLocalization: String): List<WallpaperFullCategoryData>

    /**
     * Emits again whenever category_table changes, including after the update queries below.
     */
    @Query("SELECT lock_type from CATEGORY_TABLE WHERE  id = :categoryId")
    fun getCategoryLockType(categoryId: String): LiveData<Int>

    @Query("DELETE FROM CATEGORY_TABLE")
    fun deleteAllCategories()

    @Query("DELETE FROM CATEGORY_NAMES")
    fun deleteAllCategoryNames()

    @Query("DELETE FROM WALLPAPER_TABLE")
    fun deleteAllWallpapers()

    /**
     * Sets lock_type to 3 only for listed ids that have no category_lock_state row. Example: with
     * ids "a" and "b", where "b" has a lock-state row, only "a" changes; an empty list changes
     * nothing.
     */
    @Query("UPDATE CATEGORY_TABLE SET LOCK_TYPE = 3 WHERE ID in (:categoryIDs) AND ID NOT IN (SELECT catID FROM CATEGORY_LOCK_STATE)")
    suspend fun setCategoriesAsPremium(categoryIDs: List<String>)

    /**
     * Listed categories get sorting_order -1000, which places them before any category with a
     * larger value in an ascending sort.
     */
    @Query("UPDATE CATEGORY_TABLE SET SORTING_ORDER = -1000 WHERE ID in (:categoryIDs)")
    suspend fun setCategoriesAsFeatured(categoryIDs: List<String>)

    /**
     * Turns every category with lock_type 3 into lock_type 2, which
     * getFirstCatIDForUnlockingOnVideo then selects from.
     */
    @Query("UPDATE CATEGORY_TABLE SET LOCK_TYPE = 2 WHERE LOCK_TYPE == 3")
    suspend fun setPremiumCatsCatsAsRewarded()
}
