package com.landetor.core.ads.ltv

import com.landetor.core.events.AppEventsHelper
import com.landetor.core.sharedprefs.SharedPrefsManager
import com.google.android.gms.ads.AdValue
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Adds up what the user's ad impressions earned. Both setters take the paid event's micros
 * (millionths of the currency unit); the stored sums are in currency units.
 */
@Singleton
class AdsRevenueHelper @Inject constructor(
    private val sharedPrefsManager: SharedPrefsManager,
    private val appEventsHelper: AppEventsHelper
) {
    companion object {
        // Read by AppEventsHelper.logEventOverallRevenueOnAppsFlyer as a Float.
        const val TOTAL_REVENUE_FOR_USER_PREFS_KEY = "TOTAL_REVENUE_FOR_USER_PREFS_KEY"
        const val ADS_REVENUE_CACHE_PREFS_KEY = "ADS_REVENUE_CACHE_PREFS_KEY"

        // Revenue is reported to Firebase in steps of one cent.
        const val ADS_REVENUE_EVENT_THRESHOLD = 0.01f
    }

    /**
     * The lifetime total, also set as the Firebase user property.
     */
    fun setTotalRevenueForUser(valueMicros: Long) {
        val prefs = sharedPrefsManager.getSharedPreferences()
        val total = prefs.getFloat(TOTAL_REVENUE_FOR_USER_PREFS_KEY, 0f) + valueMicros / 1_000_000f
        prefs.edit().putFloat(TOTAL_REVENUE_FOR_USER_PREFS_KEY, total).apply()
        appEventsHelper.setFirebaseUserProperty(AppEventsHelper.UserPropertyType.TotalRevenue, total.toString())
    }

    /**
     * Collects revenue until it reaches one cent, then logs it as one event and starts again.
     */
    fun setAdsRevenue(valueMicros: Double) {
        val prefs = sharedPrefsManager.getSharedPreferences()
        val cached = prefs.getFloat(ADS_REVENUE_CACHE_PREFS_KEY, 0f) + (valueMicros / 1_000_000.0).toFloat()
        if (cached >= ADS_REVENUE_EVENT_THRESHOLD) {
            appEventsHelper.logEvent(
                listOf(AppEventsHelper.AnalyticsType.Firebase),
                false,
                "Total_Ads_Revenue_001",
                AppEventsHelper.ParameterObject("value", cached.toDouble()),
                AppEventsHelper.ParameterObject("currency", "USD")
            )
            prefs.edit().putFloat(ADS_REVENUE_CACHE_PREFS_KEY, 0f).apply()
        } else {
            prefs.edit().putFloat(ADS_REVENUE_CACHE_PREFS_KEY, cached).apply()
        }
    }

    /**
     * A full-screen or banner ad's paid event, recorded the way BaseNativeAd records a native one.
     */
    fun onPaidEvent(adValue: AdValue, adUnitId: String, mediationAdapterClassName: String?) {
        setTotalRevenueForUser(adValue.valueMicros)
        setAdsRevenue(adValue.valueMicros.toDouble())
        appEventsHelper.logeEventWithParametersForFirebaseNeededForCompains(
            adValue.valueMicros.toString(),
            adValue.currencyCode,
            adValue.precisionType.toString(),
            adUnitId,
            mediationAdapterClassName.toString()
        )
    }
}
