/*
 * Hilt-built layer that passes inserts and deletes straight to the purchase DAO and exposes its
 * observable list of purchases.
 */
package db

import android.content.Context
import androidx.lifecycle.LiveData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class PurchasesRepository @Inject constructor(@ApplicationContext val context: Context, val purchaseDao: PurchaseDao) {

    /**
     * Fetched once when the repository is built; Room re-emits this LiveData after table changes,
     * so observers see updates without querying again.
     */
    val allPurchasedItems: LiveData<List<PurchaseObject>> = purchaseDao.getAllPurchasedItems()

    fun insert(purchaseObject: PurchaseObject) {
        purchaseDao.insert(purchaseObject)
    }

    fun deleteAll() {
        purchaseDao.deleteAll()
    }

    fun deletePurchaseWithSku(skuToDelete: String) {
        purchaseDao.deletePurchaseWithSku(skuToDelete)
    }
}
