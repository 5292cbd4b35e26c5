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
import com.landetor.core.inapp.UtilsSubscriptions
import com.landetor.core.sharedprefs.SharedPrefsManager
import com.android.billingclient.api.StandInPlayStore
import com.android.billingclient.api.Purchase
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

        assertEquals(false, inAppHelper.isUserPremium().awaitValue())
        assertTrue(repository.allPurchasedItems.awaitValue().isEmpty())
    }

    @Test
    fun paidPurchaseIsStoredAndEndsWhenTheStoreNoLongerHasIt() {
        StandInPlayStore.payNextPurchaseForTest()
        inAppHelper.launchPurchaseFlow(activity, InAppHelper.InAppProduct.MONTHLY_SUBSCRIPTION)

        assertEquals(true, inAppHelper.isUserPremium().awaitValue { it })
        val stored = repository.allPurchasedItems.awaitValue { it.isNotEmpty() }.single()
        assertTrue(InAppHelper.InAppProduct.MONTHLY_SUBSCRIPTION.matches(stored.skuID))
        assertEquals(Purchase.PurchaseState.PURCHASED, stored.purchaseState)

        // The renewing subscription the store stops returning: premium ends, and it is on hold.
        inAppHelper.onResume()
        shadowOf(Looper.getMainLooper()).idle()
        StandInPlayStore.resetForTest()
        inAppHelper.onResume()
        assertEquals(false, inAppHelper.isUserPremium().awaitValue { !it })
        assertEquals(
            UtilsSubscriptions.SubscriptionState.SUBSCRIPTION_ON_HOLD,
            UtilsSubscriptions(prefs).getSubscriptionState()
        )
    }
}
