/*
 * Room database over the single purchase table at schema version 2, exposing its DAO.
 */
package db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [PurchaseObject::class], version = 2, exportSchema = true)
abstract class PurchasesDatabase : RoomDatabase() {
    abstract val purchaseDao: PurchaseDao
}
