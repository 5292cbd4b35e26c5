/*
 * Reads and writes the sticker tables. Bulk loads insert packs, their localized names and stickers
 * in one transaction, and a matching transaction empties those three tables. Small REPLACE inserts
 * and deletes record which packs are unlocked or added, and EXISTS queries expose those records as
 * LiveData booleans. Name queries choose between the app language and English, and three updates
 * rewrite pack lock_type and order values in place. deleteAllData leaves the unlocked and added
 * rows alone, so they outlive a reload of the catalogue.
 */
package com.landetor.core.database.stickers

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.landetor.core.database.stickers.entity.Sticker
import com.landetor.core.database.stickers.entity.StickerCategoryName
import com.landetor.core.database.stickers.entity.StickerPack
import com.landetor.core.database.stickers.entity.StickerPackAdded
import com.landetor.core.database.stickers.entity.StickerUnlockedCategories
import com.landetor.core.database.stickers.relations.StickersCategoryFullData

@Dao
interface StickersDAO {

    /**
     * IGNORE keeps the existing row when a pack id is already stored, so re-inserting leaves the
     * old values in place.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllCategories(listOfCategories: ArrayList<StickerPack>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllCategoryNames(listOfCategoryNames: ArrayList<StickerCategoryName>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllStickers(listOfStickers: ArrayList<Sticker>)

    /**
     * REPLACE keeps one row per id, so unlocking an already unlocked pack changes nothing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategoryLockState(stickerUnlockedCategories: StickerUnlockedCategories)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAddedStickerPack(stickerPackAdded: StickerPackAdded)

    /**
     * The delete matches on the primary key only.
     */
    @Delete
    suspend fun deleteCategoryLockState(stickerUnlockedCategories: StickerUnlockedCategories)

    @Delete
    suspend fun deleteStickerPack(stickerPackAdded: StickerPackAdded)

    /**
     * Runs as one transaction, so either all three lists are written or, if an insert throws, none
     * are. The order is packs, then names, then stickers.
     */
    @Transaction
    suspend fun insertAllData(
        listOfCategories: ArrayList<StickerPack>,
        listOfCategoryNames: ArrayList<StickerCategoryName>,
        listOfStickers: ArrayList<Sticker>
    ) {
        insertAllCategories(listOfCategories)
        insertAllCategoryNames(listOfCategoryNames)
        insertAllStickers(listOfStickers)
    }

    /**
     * Empties packs, names and stickers in one transaction; the unlocked and added pack rows are
     * kept.
     */
    @Transaction
    suspend fun deleteAllData() {
        deleteAllCategories()
        deleteAllCategoryNames()
        deleteAllStickers()
    }

    @Query("SELECT * FROM STICKER_TABLE WHERE categoryId = :categoryId ORDER BY SORTING_ORDER ASC")
    fun getAllStickersByCatId(categoryId: String): LiveData<List<Sticker>>

    /**
     * The language is fixed to 'en' whatever the app language is.
     */
    @Query("SELECT catName FROM CATEGORY_NAMES_STICKERS WHERE catNameId = :categoryId and language = 'en'")
    fun getCategoryNameInEnglish(categoryId: String): LiveData<String>

    /**
     * Emits true when an unlocked row exists for the id; EXISTS yields 0 or 1, which maps to the
     * Boolean.
     */
    @Query("SELECT EXISTS(SELECT * FROM UNLOCKED_CATEGORIES_STICKERS WHERE unlockedCatId = :categoryId)")
    fun isCategoryLocked(categoryId: String): LiveData<Boolean>

    @Query("SELECT EXISTS(SELECT * FROM STICKER_PACK_ADDED WHERE addedCatId = :categoryId)")
    fun isStickerPackAdded(categoryId: String): LiveData<Boolean>

    /**
     * Matches names that contain the term anywhere, in either the app language or English. The
     * inner query orders the newest id first, then GROUP BY catNameId collapses the matches to one
     * row per pack, so a pack matching in both languages appears once. % or _ in the term act as
     * LIKE wildcards.
     */
    @Query("SELECT * FROM (SELECT * FROM CATEGORY_NAMES_STICKERS  where catName LIKE '%' || :termForSearch || '%' and language in(:appLocalization, 'en') ORDER BY ID DESC) GROUP BY catNameId")
    suspend fun searchCategoryNames(termForSearch: String, appLocalization: String): List<StickersCategoryFullData>

    /**
     * The subquery picks one language: that of the highest-id row in appLocalization or English.
     * For example, with 'en' names at ids 1–10 and 'de' names at 11–20, appLocalization 'de'
     * yields German for all packs, and with no 'de' rows it falls back to English. Packs with no
     * name in the chosen language are left out, and an empty table gives an empty list.
     */
    @Query("SELECT * FROM CATEGORY_NAMES_STICKERS  where language in (SELECT language from CATEGORY_NAMES_STICKERS where language in(:appLocalization, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catNameId")
    fun getAllCategories(appLocalization: String): LiveData<List<StickersCategoryFullData>>

    /**
     * Same query as getAllCategories, read once through a suspend call instead of being observed.
     */
    @Query("SELECT * FROM CATEGORY_NAMES_STICKERS  where language in (SELECT language from CATEGORY_NAMES_STICKERS where language in(:appLocalization, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catNameId")
    suspend fun getMPCategories(appLocalization: String): List<StickersCategoryFullData>

    @Query("SELECT lock_type from CATEGORY_TABLE_STICKERS WHERE  id = :categoryId")
    fun getCategoryLockType(categoryId: String): LiveData<Int>

    /**
     * A plain, non-suspend delete, which deleteAllData calls inside its transaction.
     */
    @Query("DELETE FROM CATEGORY_TABLE_STICKERS")
    fun deleteAllCategories()

    @Query("DELETE FROM CATEGORY_NAMES_STICKERS")
    fun deleteAllCategoryNames()

    @Query("DELETE FROM STICKER_TABLE")
    fun deleteAllStickers()

    /**
     * Sets lock_type to 3 on the listed packs but skips any pack with a row in the unlocked table,
     * so an unlocked pack keeps its value. An empty list updates nothing.
     */
    @Query("UPDATE CATEGORY_TABLE_STICKERS SET LOCK_TYPE = 3 WHERE id in (:categoryIDs) AND id NOT IN (SELECT unlockedCatId FROM UNLOCKED_CATEGORIES_STICKERS)")
    suspend fun setCategoriesAsPremium(categoryIDs: List<String>)

    /**
     * ORDER is an SQL keyword, hence the backquotes. The listed packs get -1000 and all others
     * keep their order.
     */
    @Query("UPDATE CATEGORY_TABLE_STICKERS SET `order` = -1000 WHERE id in (:categoryIDs)")
    suspend fun setCategoriesAsFeatured(categoryIDs: List<String>)

    /**
     * Turns each pack with lock_type 3, the value setCategoriesAsPremium writes, into 2. Other
     * values are left as they are, so a second run changes nothing.
     */
    @Query("UPDATE CATEGORY_TABLE_STICKERS SET LOCK_TYPE = 2 WHERE LOCK_TYPE == 3")
    suspend fun setPremiumCatsCatsAsRewarded()
}
