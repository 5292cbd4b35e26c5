/*
 * Room DAO for the unit converter's categories, units and their names in several languages.
 * insertAllData and deleteAllData fill or empty all four tables in one transaction each. The read
 * queries choose between the app language and English in one of two ways: they keep one row per
 * category or unit, or they follow the language of the most recently inserted matching name row.
 * LiveData variants emit again when their tables change, while suspend and plain variants return
 * once.
 */
package com.landetor.core.database.unitconverter

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.landetor.core.database.unitconverter.entity.UnitConverterCategory
import com.landetor.core.database.unitconverter.entity.UnitConverterCategoryName
import com.landetor.core.database.unitconverter.entity.UnitEntity
import com.landetor.core.database.unitconverter.entity.UnitNameEntity
import com.landetor.core.database.unitconverter.relations.UnitConverterCategoryFullData
import com.landetor.core.database.unitconverter.relations.UnitConverterUnitFullData

@Dao
interface UnitConverterCategoryDAO {

    /**
     * IGNORE skips any row whose primary key already exists, so inserting a category again keeps
     * the stored row unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllCategories(listOfCategories: ArrayList<UnitConverterCategory>)

    /**
     * Name rows arrive with a null id that SQLite fills in, so they never collide and each call
     * adds new rows.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllCategoryNames(listOfCategoryNames: ArrayList<UnitConverterCategoryName>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllUnits(listOfUnits: ArrayList<UnitEntity>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllUnitNames(listOfUnitNames: ArrayList<UnitNameEntity>)

    /**
     * Runs the four inserts in one transaction, so if any of them throws, none of the rows are
     * committed.
     */
    @Transaction
    suspend fun insertAllData(
        listOfCategories: ArrayList<UnitConverterCategory>,
        listOfCategoryNames: ArrayList<UnitConverterCategoryName>,
        listOfUnits: ArrayList<UnitEntity>,
        listOfUnitNames: ArrayList<UnitNameEntity>
    ) {
        insertAllCategories(listOfCategories)
        insertAllCategoryNames(listOfCategoryNames)
        insertAllUnits(listOfUnits)
        insertAllUnitNames(listOfUnitNames)
    }

    /**
     * Empties all four tables in one transaction, so a failure partway through leaves every table
     * as it was.
     */
    @Transaction
    suspend fun deleteAllData() {
        deleteAllCategories()
        deleteAllCategoryNames()
        deleteAllUnits()
        deleteAllUnitNames()
    }

    /**
     * Runs the query again whenever category_names changes.
     */
    @Query("SELECT catName FROM CATEGORY_NAMES WHERE catId = :categoryId and language = 'en'")
    fun getCategoryNameInEnglishLiveData(categoryId: String): LiveData<String>

    /**
     * Runs on the calling thread and returns null when the category has no English row.
     */
    @Query("SELECT catName FROM CATEGORY_NAMES WHERE catId = :categoryId and language = 'en'")
    fun getCategoryNameInEnglish(categoryId: String): String?

    @Query("SELECT * FROM (SELECT * FROM CATEGORY_NAMES  where catName LIKE '%' || :termForSearch || '%' and language in(:appLocalization, 'en') ORDER BY ID DESC) GROUP BY catId")
    suspend fun searchCategoryNames(termForSearch: String, appLocalization: String): List<UnitConverterCategoryFullData>

    /**
     * The subquery picks the language of the highest-id row among the app-language and English
     * rows, and the outer query returns the name rows in that language, one per catId. Example:
     * with English rows at ids 1 to 10, German rows at ids 11 to 20 and appLocalization "de", the
     * German names are listed; with no German rows, the English names are listed.
     */
    @Query("SELECT * FROM CATEGORY_NAMES  where language in (SELECT language from CATEGORY_NAMES where language in(:appLocalization, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catId")
    fun getAllCategories(appLocalization: String): LiveData<List<UnitConverterCategoryFullData>>

    /**
     * AUTOINCREMENT ids grow with each insert, so ordering by id descending returns the category's
     * most recently inserted name in either language.
     */
    @Query("SELECT * FROM CATEGORY_NAMES  WHERE  catId = :categoryID AND language IN (:appLocalization,'en') ORDER BY ID DESC LIMIT 1")
    suspend fun getCategoryById(categoryID: String, appLocalization: String): UnitConverterCategoryFullData

    /**
     * With no ORDER BY or LIMIT, both language rows can match, and the LiveData carries only the
     * first row returned.
     */
    @Query("SELECT * FROM CATEGORY_NAMES  WHERE  catId = :categoryID AND language IN (:appLocalization,'en')")
    fun getSingleCategoryById(categoryID: String, appLocalization: String): LiveData<UnitConverterCategoryFullData>

    /**
     * Same selection as getAllCategories, read once instead of observed.
     */
    @Query("SELECT * FROM CATEGORY_NAMES  where language in (SELECT language from CATEGORY_NAMES where language in(:appLocalization, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catId")
    suspend fun getMPCategories(appLocalization: String): List<UnitConverterCategoryFullData>

    /**
     * The first argument is matched against catId, and the second is the language offered
     * alongside English. The subquery takes the language of the highest name_id row among those
     * two.
     */
    @Query("SELECT * FROM UNIT_NAMES_TABLE where catId = :appLocalization and language in (SELECT language from UNIT_NAMES_TABLE where language in(:categoryId, 'en')  ORDER BY name_id DESC LIMIT 1)")
    fun getAllUnitsByCatId(appLocalization: String, categoryId: String): LiveData<List<UnitConverterUnitFullData>>

    /**
     * Wrapping the term in % lets it match anywhere in the name, so "met" finds "Kilometer", and
     * an empty term matches every non-null name. Rows are then grouped to one per unit_id.
     */
    @Query("SELECT * FROM (SELECT * FROM UNIT_NAMES_TABLE WHERE unit_name LIKE '%' || :termForSearch || '%' and language in(:appLocalization, 'en') ORDER BY name_id DESC) GROUP BY unit_id")
    suspend fun searchUnitNames(termForSearch: String, appLocalization: String): List<UnitConverterUnitFullData>

    @Query("DELETE FROM CATEGORY_TABLE")
    suspend fun deleteAllCategories()

    @Query("DELETE FROM CATEGORY_NAMES")
    suspend fun deleteAllCategoryNames()

    @Query("DELETE FROM UNITS_TABLE")
    suspend fun deleteAllUnits()

    /**
     * The condition 1 is true for every row, so this empties the whole table like the other
     * deletes.
     */
    @Query("DELETE  FROM UNIT_NAMES_TABLE where 1")
    suspend fun deleteAllUnitNames()
}
