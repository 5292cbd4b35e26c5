/*
 * Builds the purchases database, DAO and repository straight from the Hilt module's provider
 * methods, without Hilt, under a plain Application. Writes run on the IO dispatcher, and reads go
 * through the repository's observed list of purchased items, awaited until it has the expected
 * size. Only rows whose third value is 1 come back, and a later insert for the same SKU replaces
 * its row.
 */
package db

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.landetor.core.database.awaitValue
import com.landetor.core.di.hilt.databases.PurchasesDatabaseModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchasesDatabaseTest {

    @Test
    fun onlyPurchasedRowsComeBack() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val module = PurchasesDatabaseModule()
        val database = module.providePurchasesDatabase(context)
        val repository = module.providePurchasesRepository(context, module.providePurchaseDao(database))
        // The DAO is blocking: off the main thread, as the repository asks.
        withContext(Dispatchers.IO) {
            repository.insert(PurchaseObject("pro_monthly", 1000L, 1))
            repository.insert(PurchaseObject("pro_yearly", 2000L, 2))
            repository.insert(PurchaseObject("pro_lifetime", 3000L, 1))
        }
        // Two of the three rows have 1 as their third value; the names are sorted because the
        // order is not checked.
        assertEquals(
            listOf("pro_lifetime", "pro_monthly"),
            repository.allPurchasedItems.awaitValue { it.size == 2 }.map { it.skuID }.sorted()
        )

        withContext(Dispatchers.IO) {
            // A later state for the same SKU replaces the row.
            repository.insert(PurchaseObject("pro_monthly", 4000L, 2))
            repository.deletePurchaseWithSku("pro_lifetime")
        }
        // pro_monthly now has 2 and pro_lifetime is gone, so no row qualifies and the awaited list
        // is empty.
        assertEquals(emptyList<String>(), repository.allPurchasedItems.awaitValue { it.isEmpty() }.map { it.skuID })
        // Closes the database the module opened, so it does not stay open after the test.
        database.close()
    }
}
