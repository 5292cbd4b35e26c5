/*
 * Declares the Room queries over the call screen tables. These cover bulk seeding of categories,
 * category names per language and call screens, plus the user's unlocked categories, favorites,
 * and default or per-contact selections. Seed inserts ignore existing keys, while user choices
 * replace on conflict. LiveData queries emit again when their tables change; suspend and plain
 * calls run once. insertAllData and deleteAllData each cover the three seed tables in one
 * transaction and leave the user tables alone.
 */
package com.landetor.core.database.callscreen

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.landetor.core.database.callscreen.entity.CallScreen
import com.landetor.core.database.callscreen.entity.CallScreenCategory
import com.landetor.core.database.callscreen.entity.CallScreenCategoryName
import com.landetor.core.database.callscreen.entity.CallScreenFavorites
import com.landetor.core.database.callscreen.entity.CallScreenUnlockedCategories
import com.landetor.core.database.callscreen.entity.ContactCallScreenSelection
import com.landetor.core.database.callscreen.entity.DefaultCallScreenSelection
import com.landetor.core.database.callscreen.relations.CallScreenCategoryFullData
import com.landetor.core.database.callscreen.relations.CallScreenFullData

@Dao
interface CallScreenDAO {

    /**
     * IGNORE keeps any row whose primary key already exists, so seeding again neither fails nor
     * overwrites it; the same holds for the next two inserts.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllCategories(listOfCategories: ArrayList<CallScreenCategory>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllCategoryNames(listOfCategoryNames: ArrayList<CallScreenCategoryName>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllCallScreens(listOfCallScreens: ArrayList<CallScreen>)

    /**
     * REPLACE makes a repeated choice harmless: a second insert with the same key overwrites the
     * row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUnlockedCategory(unlockedCallScreenCategory: CallScreenUnlockedCategories)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavorite(callScreenFavorites: CallScreenFavorites)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDefaultCallScreenSelection(defaultCallScreenSelection: DefaultCallScreenSelection)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertContactCallScreenSelection(contactCallScreenSelection: ContactCallScreenSelection)

    @Delete
    suspend fun deleteUnlockedCategory(unlockedCallScreenCategory: CallScreenUnlockedCategories)

    @Delete
    suspend fun deleteFavorite(callScreenFavorites: CallScreenFavorites)

    /**
     * The three inserts commit together, and a failure in any of them leaves none applied.
     */
    @Transaction
    suspend fun insertAllData(
        listOfCategories: ArrayList<CallScreenCategory>,
        listOfCategoryNames: ArrayList<CallScreenCategoryName>,
        listOfCallScreens: ArrayList<CallScreen>
    ) {
        insertAllCategories(listOfCategories)
        insertAllCategoryNames(listOfCategoryNames)
        insertAllCallScreens(listOfCallScreens)
    }

    /**
     * Only the seed tables are emptied; unlocked categories, favorites and selections stay.
     */
    @Transaction
    suspend fun deleteAllData() {
        deleteAllCategories()
        deleteAllCategoryNames()
        deleteAllCallScreens()
    }

    /**
     * The inner query picks one language: that of the highest-id row among the app language and
     * English. With English names at ids 1 to 10 and German at 11 to 20, 'de' gives German, while
     * 'fr' with no French rows gives English. Grouping by catNameId then keeps one row per
     * category.
     */
    @Query("SELECT * FROM CATEGORY_NAMES  where language in (SELECT language from CATEGORY_NAMES where language in(:appLocalization, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catNameId")
    fun getAllCategories(appLocalization: String): LiveData<List<CallScreenCategoryFullData>>

    /**
     * The same query as getAllCategories, read once instead of observed.
     */
    @Query("SELECT * FROM CATEGORY_NAMES  where language in (SELECT language from CATEGORY_NAMES where language in(:appLocalization, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catNameId")
    suspend fun getMPCategories(appLocalization: String): List<CallScreenCategoryFullData>

    @Query("SELECT lock_type from CATEGORY_TABLE WHERE  id = :categoryId")
    fun getCategoryLockType(categoryId: String): LiveData<Int>

    /**
     * Of the app-language and English names for the id, the one with the highest id is returned.
     */
    @Query("SELECT * FROM CATEGORY_NAMES  WHERE  catNameId = :categoryID AND language IN (:appLocalization,'en') ORDER BY ID DESC LIMIT 1")
    suspend fun getCategoryById(categoryID: String, appLocalization: String): CallScreenCategoryFullData

    /**
     * Null when no category has lock type 2.
     */
    @Query("SELECT id FROM CATEGORY_TABLE WHERE lock_type = 2 LIMIT 1")
    suspend fun getFirstCatIDForUnlockingOnVideo(): String?

    @Query("SELECT * FROM CALL_SCREEN_TABLE WHERE categoryId = :categoryId ORDER BY SORTING_ORDER ASC")
    fun getAllCallScreensByCatId(categoryId: String): LiveData<List<CallScreenFullData>>

    /**
     * Always the English name, whatever the app language.
     */
    @Query("SELECT catName FROM CATEGORY_NAMES WHERE catNameId = :categoryId and language = 'en'")
    fun getCategoryNameInEnglish(categoryId: String): LiveData<String>

    /**
     * Emits true when the id has a row in unlocked_categories.
     */
    @Query("SELECT EXISTS(SELECT * FROM UNLOCKED_CATEGORIES WHERE unlockedCatId = :categoryId)")
    fun isCategoryLocked(categoryId: String): LiveData<Boolean>

    /**
     * Implicit join: each call screen that has a row in the favorites table, in sorting order.
     */
    @Query("SELECT * FROM CALL_SCREEN_TABLE, CALL_SCREEN_FAVORITE_TABLE WHERE id = callScreenId ORDER BY SORTING_ORDER ASC")
    fun getFavorites(): LiveData<List<CallScreenFullData>>

    /**
     * SQLite's LIKE ignores ASCII case; an empty term matches every name, and % or _ inside the
     * term act as wildcards.
     */
    @Query("SELECT * FROM CALL_SCREEN_TABLE WHERE name LIKE '%' || :termForSearch || '%' ORDER BY SORTING_ORDER ASC")
    suspend fun searchCallScreens(termForSearch: String): List<CallScreenFullData>

    /**
     * Matches names in the app language or English, then keeps one row per catNameId.
     */
    @Query("SELECT * FROM (SELECT * FROM CATEGORY_NAMES  where catName LIKE '%' || :termForSearch || '%' and language in(:appLocalization, 'en') ORDER BY ID DESC) GROUP BY catNameId")
    suspend fun searchCategoryNames(termForSearch: String, appLocalization: String): List<CallScreenCategoryFullData>

    /**
     * Null when no row is active; if several are, LIMIT 1 returns just one of them.
     */
    @Query("SELECT * FROM DEFAULT_CALL_SCREEN_SELECTION_TABLE  where isActive == 1 LIMIT 1")
    suspend fun getDefaultCallScreenSelection(): DefaultCallScreenSelection?

    @Query("SELECT * FROM CONTACT_CALL_SCREEN_SELECTION_TABLE  where contactId LIKE  :contactIdForSearch")
    suspend fun getContactCallScreenSelection(contactIdForSearch: String): ContactCallScreenSelection?

    @Query("DELETE FROM CATEGORY_TABLE")
    fun deleteAllCategories()

    @Query("DELETE FROM CATEGORY_NAMES")
    fun deleteAllCategoryNames()

    @Query("DELETE FROM CALL_SCREEN_TABLE")
    fun deleteAllCallScreens()

    /**
     * Ids already in unlocked_categories keep their lock type, so an unlock survives this update.
     */
    @Query("UPDATE CATEGORY_TABLE SET LOCK_TYPE = 3 WHERE ID in (:categoryIDs) AND ID NOT IN (SELECT unlockedCatId FROM UNLOCKED_CATEGORIES)")
    suspend fun setCategoriesAsPremium(categoryIDs: List<String>)

    /**
     * With -1000, these come first wherever categories are sorted ascending by sorting_order,
     * provided every other order is higher.
     */
    @Query("UPDATE CATEGORY_TABLE SET SORTING_ORDER = -1000 WHERE ID in (:categoryIDs)")
    suspend fun setCategoriesAsFeatured(categoryIDs: List<String>)

    /**
     * Turns every lock type 3 into 2, the type getFirstCatIDForUnlockingOnVideo looks for.
     */
    @Query("UPDATE CATEGORY_TABLE SET LOCK_TYPE = 2 WHERE LOCK_TYPE == 3")
    suspend fun setPremiumCatsCatsAsRewarded()

    /**
     * Clears every active flag, so a row inserted afterwards with isActive 1 is the only one
     * getDefaultCallScreenSelection can return.
     */
    @Query("UPDATE DEFAULT_CALL_SCREEN_SELECTION_TABLE SET isActive = 0")
    suspend fun setAllDefaultCallScreensAsInactive()
}
