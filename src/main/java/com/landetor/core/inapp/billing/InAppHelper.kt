package com.landetor.core.inapp.billing

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.firebase.FirebaseManager
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.inapp.UtilsSubscriptions
import com.landetor.core.sharedprefs.SharedPrefsManager
import com.landetor.core.utils.Utils
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.SkuType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.currencyconv.currencyconverter.CurrencyConversionHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import db.PurchaseObject
import db.PurchasesRepository
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Play purchases: the paid ones are kept in the purchases database, and the user is premium
 * while it holds one. The store is asked again on every MainActivity resume.
 */
@Singleton
class InAppHelper @Inject constructor(
    @param:ApplicationContext val context: Context,
    private val purchasesRepository: PurchasesRepository,
    private val firebaseManager: FirebaseManager,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val currencyConversionHelper: CurrencyConversionHelper,
    private val adsRevenueHelper: AdsRevenueHelper,
    private val appEventsHelper: AppEventsHelper
) : PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * The products on sale. Each subscription has one product per price layer, which remote
     * config chooses.
     */
    enum class InAppProduct(val idPrefix: String, val skuType: String) {
        MONTHLY_SUBSCRIPTION("premium_monthly_layer_", SkuType.SUBS),
        YEARLY_SUBSCRIPTION("premium_yearly_layer_", SkuType.SUBS),
        DURABLE_INAPP("premium_lifetime", SkuType.INAPP);

        fun matches(productId: String) = productId.startsWith(idPrefix)
    }

    private val billingClient =
        BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()
    private val utilsSubscriptions = UtilsSubscriptions(SharedPrefsManager(context))

    // Database writes run off the main thread one after another, in the order the store's answers
    // came, so an older answer never undoes a newer one.
    private val databaseWriter = Executors.newSingleThreadExecutor()

    /**
     * Read as a property by AdsManager and through isUserPremium() by the screens.
     */
    @get:JvmName("userPremiumLiveData")
    val isUserPremium: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(purchasesRepository.allPurchasedItems) { purchases ->
            value = purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        }
    }

    fun isUserPremium(): LiveData<Boolean> = isUserPremium

    init {
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingResponseCode.OK) queryPurchases()
    }

    override fun onBillingServiceDisconnected() {
        // The next onResume connects again.
    }

    fun onResume() {
        if (billingClient.isReady) queryPurchases() else billingClient.startConnection(this)
    }

    private fun productId(product: InAppProduct): String {
        return when (product) {
            InAppProduct.MONTHLY_SUBSCRIPTION -> product.idPrefix + remoteConfigHelper.getSubsMonthlyLayer().value
            InAppProduct.YEARLY_SUBSCRIPTION -> product.idPrefix + remoteConfigHelper.getSubsYearlyLayer().value
            InAppProduct.DURABLE_INAPP -> product.idPrefix
        }
    }

    /**
     * Opens the store's purchase screen; what the user did there arrives in onPurchasesUpdated.
     */
    fun launchPurchaseFlow(activity: Activity, product: InAppProduct) {
        querySkuDetails(product) { skuDetails ->
            billingClient.launchBillingFlow(
                activity,
                BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
            )
        }
    }

    /**
     * Hands over the store's price of each product on sale; a product the store doesn't offer gets
     * none.
     */
    fun queryPrices(onPrice: (InAppProduct, String) -> Unit) {
        InAppProduct.values().forEach { product ->
            querySkuDetails(product) { skuDetails -> onPrice(product, skuDetails.price) }
        }
    }

    private fun querySkuDetails(product: InAppProduct, onOffered: (SkuDetails) -> Unit) {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(listOf(productId(product)))
            .setType(product.skuType)
            .build()
        billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            val skuDetails = skuDetailsList?.firstOrNull()
            if (billingResult.responseCode != BillingResponseCode.OK || skuDetails == null) {
                Timber.i("product %s not offered: %s", product, billingResult.debugMessage)
                return@querySkuDetailsAsync
            }
            onOffered(skuDetails)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode != BillingResponseCode.OK || purchases == null) {
            Timber.i("purchase flow ended unpaid: %s", billingResult.debugMessage)
            return
        }
        val paid = paidPurchases(purchases)
        if (paid.any { purchase -> purchase.skus.none { InAppProduct.DURABLE_INAPP.matches(it) } }) {
            Utils.setTimeOfSubscriptionPurchased(context)
        }
        storePurchases(paid, replaceStored = false)
    }

    /**
     * The store's purchases replace what is stored: owned ones are added (a stored one stays as
     * it is, the insert ignores it), and with none owned the table is emptied.
     */
    private fun queryPurchases() {
        billingClient.queryPurchasesAsync(SkuType.INAPP) { inAppResult, inAppPurchases ->
            billingClient.queryPurchasesAsync(SkuType.SUBS) { subsResult, subsPurchases ->
                if (inAppResult.responseCode != BillingResponseCode.OK
                    || subsResult.responseCode != BillingResponseCode.OK
                ) return@queryPurchasesAsync
                val paidSubscriptions = paidPurchases(subsPurchases)
                utilsSubscriptions.onSubscriptionChecked(paidSubscriptions.firstOrNull())
                storePurchases(paidPurchases(inAppPurchases) + paidSubscriptions, replaceStored = true)
            }
        }
    }

    /**
     * Pending purchases unlock nothing until they are paid, and none whose signature does not
     * verify. A paid one not yet acknowledged is acknowledged, or Play refunds it.
     */
    private fun paidPurchases(purchases: List<Purchase>): List<Purchase> {
        val paid = purchases.filter {
            it.purchaseState == Purchase.PurchaseState.PURCHASED && Security.verifyPurchase(it.originalJson, it.signature)
        }
        paid.filter { !it.isAcknowledged }.forEach { purchase ->
            billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            ) { Timber.i("acknowledged %s: %s", purchase.skus, it.responseCode) }
        }
        return paid
    }

    private fun storePurchases(paid: List<Purchase>, replaceStored: Boolean) {
        databaseWriter.execute {
            if (replaceStored && paid.isEmpty()) purchasesRepository.deleteAll()
            paid.forEach { purchase ->
                purchase.skus.forEach {
                    purchasesRepository.insert(PurchaseObject(it, purchase.purchaseTime, purchase.purchaseState))
                }
            }
        }
    }
}
