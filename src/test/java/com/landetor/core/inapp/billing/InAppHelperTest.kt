/*
 * Checks that InAppHelper unlocks nothing when a purchase does not end in a verified payment.
 * setUp builds the purchases repository through PurchasesDatabaseModule's providers and wires
 * InAppHelper with concrete helpers, then creates an activity. Each test launches a purchase flow
 * and drains the main looper, then expects isUserPremium to give false and the repository to hold
 * no purchases. tearDown resets StandInPlayStore, because its payNextPurchase flag is static and
 * would otherwise reach the next test.
 */
package com.landetor.core.inapp.billing

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.database.awaitValue
import com.landetor.core.di.hilt.databases.PurchasesDatabaseModule
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.firebase.FirebaseManager
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.sharedprefs.SharedPrefsManager
import com.android.billingclient.api.StandInPlayStore
import com.currencyconv.currencyconverter.CurrencyConversionHelper
import db.PurchasesRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InAppHelperTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = SharedPrefsManager(context)
    private lateinit var repository: PurchasesRepository
    private lateinit var inAppHelper: InAppHelper
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // Calls the provider methods directly: first the database, then its DAO over it, then the
        // repository over the DAO.
        val module = PurchasesDatabaseModule()
        repository = module.providePurchasesRepository(
            context, module.providePurchaseDao(module.providePurchasesDatabase(context))
        )
        val events = AppEventsHelper(prefs, context)
        inAppHelper = InAppHelper(
            context, repository, FirebaseManager(context), RemoteConfigHelper(context),
            CurrencyConversionHelper(context), AdsRevenueHelper(prefs, events), events
        )
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Drains work posted while the activity was set up and the helpers were built, so a test's
        // flow starts from a settled state.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() {
        StandInPlayStore.resetForTest()
    }

    @Test
    fun purchaseScreenLeftUnpaidUnlocksNothing() {
        inAppHelper.launchPurchaseFlow(activity, InAppHelper.InAppProduct.DURABLE_INAPP)
        shadowOf(Looper.getMainLooper()).idle()

        // Expects an explicit false rather than null, so isUserPremium must have produced a value.
        assertEquals(false, inAppHelper.isUserPremium().awaitValue())
        assertTrue(repository.allPurchasedItems.awaitValue().isEmpty())
    }

    @Test
    fun paidPurchaseWhoseSignatureDoesNotVerifyUnlocksNothing() {
        // The test alone has the store answer paid; the stand-in store signs nothing, and
        // Security.verifyPurchase stays in force.
        ReflectionHelpers.setStaticField(StandInPlayStore::class.java, "payNextPurchase", true)
        inAppHelper.launchPurchaseFlow(activity, InAppHelper.InAppProduct.MONTHLY_SUBSCRIPTION)
        shadowOf(Looper.getMainLooper()).idle()
        // onResume runs after the paid flow, so the rejection is checked after the helper's resume
        // handling as well as after the purchase callback.
        inAppHelper.onResume()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(false, inAppHelper.isUserPremium().awaitValue())
        assertTrue(repository.allPurchasedItems.awaitValue().isEmpty())
    }
}
