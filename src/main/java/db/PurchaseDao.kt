/*
 * Room queries for the purchase table: an observable read of all rows, an insert that skips any
 * row whose skuID already exists, and deletes of all rows or of one skuID.
 */
package db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PurchaseDao {

    @Query("SELECT * FROM PurchaseObject")
    fun getAllPurchasedItems(): LiveData<List<PurchaseObject>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(word: PurchaseObject?)

    @Query("DELETE FROM PurchaseObject")
    fun deleteAll()

    @Query("DELETE FROM PurchaseObject WHERE skuID = :skuToDelete")
    fun deletePurchaseWithSku(skuToDelete: String)
}
