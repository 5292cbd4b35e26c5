/*
 * Gives the ringtones screens a single object to call. Each method passes its arguments unchanged
 * to the CategoryDAO and returns that result, adding no caching, threading or checks of its own.
 * Suspend methods must be called from a coroutine. Methods returning LiveData hand back an
 * observable that the caller subscribes to, so their values arrive later rather than at the call.
 */
package com.landetor.core.database.ringtones.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.landetor.core.database.ringtones.CategoryDAO
import com.landetor.core.database.ringtones.entity.Category
import com.landetor.core.database.ringtones.entity.CategoryLockState
import com.landetor.core.database.ringtones.entity.CategoryName
import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.database.ringtones.entity.RingtoneFavorites
import com.landetor.core.database.ringtones.relations.CategoryFullData
import com.landetor.core.database.ringtones.relations.RingtoneFullData

/**
 * The ringtones section's access to its database. appLocalization is a language code such as
 * "de": category names come in that language where stored, else in English.
 */
class RingtonesRepository(val context: Context, val categoryDAO: CategoryDAO) {

    /**
     * Passes all three lists in one call so the DAO can write categories, their names and
     * ringtones together; how conflicts are resolved is up to the DAO.
     */
    suspend fun insertAllData(
        listOfCategories: ArrayList<Category>,
        listOfCategoryNames: ArrayList<CategoryName>,
        listOfRingtones: ArrayList<Ringtone>
    ) = categoryDAO.insertAllData(listOfCategories, listOfCategoryNames, listOfRingtones)

    suspend fun deleteAllData() = categoryDAO.deleteAllData()

    /**
     * Returns LiveData, so the list reaches observers rather than the caller. getMPCategories
     * yields the same element type once, through a suspend call.
     */
    fun getAllCategories(appLocalization: String): LiveData<List<CategoryFullData>> =
        categoryDAO.getAllCategories(appLocalization)

    suspend fun getMPCategories(appLocalization: String): List<CategoryFullData> =
        categoryDAO.getMPCategories(appLocalization)

    suspend fun getCategoryById(categoryID: String, appLocalization: String): CategoryFullData =
        categoryDAO.getCategoryById(categoryID, appLocalization)

    fun getCategoryNameInEnglishLiveData(categoryId: String): LiveData<String> =
        categoryDAO.getCategoryNameInEnglishLiveData(categoryId)

    /**
     * The result is nullable, and a null from the DAO goes straight back to the caller.
     */
    suspend fun getCategoryByRingtoneId(ringtoneId: String): String? =
        categoryDAO.getCategoryByRingtoneId(ringtoneId)

    suspend fun getFirstCatIDForUnlockingOnVideo(): String? =
        categoryDAO.getFirstCatIDForUnlockingOnVideo()

    fun getAllRingtonesById(categoryId: String): LiveData<List<RingtoneFullData>> =
        categoryDAO.getAllRingtonesById(categoryId)

    /**
     * termForSearch reaches the DAO unmodified, so any wildcard handling happens there.
     */
    suspend fun searchCategoryNames(termForSearch: String, appLocalization: String): List<CategoryFullData> =
        categoryDAO.searchCategoryNames(termForSearch, appLocalization)

    suspend fun searchRingtones(termForSearch: String): List<RingtoneFullData> =
        categoryDAO.searchRingtones(termForSearch)

    fun getFavorites(): LiveData<List<RingtoneFullData>> = categoryDAO.getFavorites()

    /**
     * The insert and delete of favorites both take the whole RingtoneFavorites row, whose key is
     * ringtoneId.
     */
    suspend fun insertFavoriteRingtone(ringtoneFavorites: RingtoneFavorites) =
        categoryDAO.insertFavoriteRingtone(ringtoneFavorites)

    suspend fun deleteFavoriteRingtone(ringtoneFavorites: RingtoneFavorites) =
        categoryDAO.deleteFavoriteRingtone(ringtoneFavorites)

    /**
     * True once the user has unlocked the category (a lock-state row exists).
     */
    fun isCategoryLocked(categoryId: String): LiveData<Boolean> = categoryDAO.isCategoryLocked(categoryId)

    /**
     * Like isCategoryLocked, this is observed rather than read once, so later changes to the
     * category reach its observers.
     */
    fun getCategoryLockType(categoryId: String): LiveData<Int> = categoryDAO.getCategoryLockType(categoryId)

    suspend fun insertCategoryLockState(categoryLockState: CategoryLockState) =
        categoryDAO.insertCategoryLockState(categoryLockState)

    suspend fun deleteCategoryLockState(categoryLockState: CategoryLockState) =
        categoryDAO.deleteCategoryLockState(categoryLockState)

    /**
     * Both setters take a list of category ids and pass it through unchanged, including an empty
     * list.
     */
    suspend fun setCategoriesAsPremium(categoryIDs: List<String>) = categoryDAO.setCategoriesAsPremium(categoryIDs)

    suspend fun setCategoriesAsFeatured(categoryIDs: List<String>) = categoryDAO.setCategoriesAsFeatured(categoryIDs)

    suspend fun setPremiumCatsCatsAsRewarded() = categoryDAO.setPremiumCatsCatsAsRewarded()
}
