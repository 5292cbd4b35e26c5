/*
 * Sends analytics events from app code to Firebase Analytics and AppsFlyer, with an option to send
 * an event only once per install by keeping a flag in shared preferences. Callers use logEvent,
 * which takes a list of AnalyticsType targets and ParameterObject key/value pairs and hands the
 * event to one sender per target; the Flurry and Facebook senders do nothing. The instance holds
 * mutable state that callers set beforehand: currentlyActiveSection decides which event name
 * logCategoryOpened sends. Companion functions need only a Context, including a once-only pair of
 * AppsFlyer revenue events built from a stored total.
 */
package com.landetor.core.events

import android.content.Context
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.events.AppEventsHelper.CurrentlyActiveSection.CALLSCREEN_SECTION
import com.landetor.core.events.AppEventsHelper.CurrentlyActiveSection.CLASSICAL_MUSIC
import com.landetor.core.events.AppEventsHelper.CurrentlyActiveSection.LIVEWALLPAPER_SECTION
import com.landetor.core.events.AppEventsHelper.CurrentlyActiveSection.RINGTONES_SECTION
import com.landetor.core.events.AppEventsHelper.CurrentlyActiveSection.WALLPAPERS_SECTION
import com.landetor.core.events.AppEventsHelper.CurrentlyActiveSection.WHATS_APP_STICKERS_SECTION
import com.landetor.core.sharedprefs.SharedPrefsManager
import com.landetor.core.utils.LastActiveModule
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.qualifiers.ApplicationContext
import timber.log.Timber
import java.util.NoSuchElementException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Hilt keeps one instance per application component, so currentlyActiveSection and
 * listOfExternalRingtonesIDs are shared by every class that injects this helper.
 */
@Singleton
class AppEventsHelper @Inject constructor(
    private val sharedPrefsManager: SharedPrefsManager,
    @ApplicationContext private val context: Context
) {

    companion object {
        val OVERALL_ROAS_CAMPAGINS_EVENT_PREFS_KEY =
            "OVERALL_ROAS_CAMPAGINS_EVENT_PREFS_KEY"

        /**
         * Sends the event with an empty bundle and works without an injected instance, for callers
         * that hold only a Context.
         */
        fun logNotifEvent(context: Context, eventName: String) {
            val bundle = Bundle()
            FirebaseAnalytics.getInstance(context)
                .logEvent(eventName, bundle)
        }


        /**
         * Reads and writes the preferences file named after the package, not the one behind
         * sharedPrefsManager, so its once-only flag is separate from the keys that logEvent
         * writes.
         */
        fun logEventOverallRevenueOnAppsFlyer(context: Context) {
            val packageName = context.packageName
            val sharedPrefs = context.getSharedPreferences(packageName, Context.MODE_PRIVATE)
            val alreadyLogged = sharedPrefs.getBoolean(
                OVERALL_ROAS_CAMPAGINS_EVENT_PREFS_KEY, false
            )

            if (alreadyLogged) {
                return
            }
            // The flag is stored before either event is sent, so if sending throws, a later call
            // still returns early and nothing is retried.
            sharedPrefs.edit()
                .putBoolean(
                    OVERALL_ROAS_CAMPAGINS_EVENT_PREFS_KEY, true
                ).apply()
            // If no total was ever stored, the default of 0F makes both events carry zero; a
            // stored 1.25f becomes 1.25 as a Double.
            val amount = sharedPrefs.getFloat(AdsRevenueHelper.TOTAL_REVENUE_FOR_USER_PREFS_KEY, 0F).toDouble()

            val eventValue = HashMap<String, Any>()
            eventValue["af_revenue"] = amount
            eventValue["af_currency"] = "USD"
            AppsFlyerLib.getInstance().logEvent(
                context, "ltv_adrevenue_roas",
                eventValue
            )

            val cancelEventValue = HashMap<String, Any>()
            // The cancel event carries the negated amount, for example 1.25 becomes -1.25, so the
            // two events sum to zero.
            cancelEventValue["af_revenue"] = amount * -1
            cancelEventValue["af_currency"] = "USD"
            AppsFlyerLib.getInstance().logEvent(
                context, "ltv_adrevenue_roas_cancel",
                cancelEventValue
            )


        }

    }

    init {
        Timber.tag("AppEventsHelper")
    }

    var listOfExternalRingtonesIDs = ArrayList<String>()

    /**
     * Sends a paid_ad_impression event with every value as a string; the network parameter takes
     * the adapter class name.
     */
    fun logeEventWithParametersForFirebaseNeededForCompains(
        valuemicros: String,
        currency: String,
        precision: String,
        adunitid: String,
        adapterClassName: String
    ) {
        val bundle = Bundle()

        bundle.apply {
            putString("valuemicros", valuemicros)
            putString("currency", currency)
            putString("precision", precision)
            putString("adunitid", adunitid)
            putString("network", adapterClassName)
        }

        FirebaseAnalytics.getInstance(context)
            .logEvent("paid_ad_impression", bundle)
    }


    /**
     * Read only by logCategoryOpened; callers change it as the user moves between sections, and it
     * starts at RINGTONES_SECTION.
     */
    var currentlyActiveSection: CurrentlyActiveSection =
        RINGTONES_SECTION

    enum class UserPropertyType(val propertyName: String) {
        TotalRevenue(
            "total_rev_property"
        );

        companion object {
            /**
             * Matches on propertyName, not on the constant's name: "total_rev_property" returns
             * TotalRevenue, while "TotalRevenue" throws NoSuchElementException.
             */
            fun valueOf(type: String): UserPropertyType {

                for (typeEnum in values()) {
                    if (typeEnum.propertyName == type) {
                        return typeEnum
                    }
                }
                throw NoSuchElementException("Array contains no element matching the predicate.")

            }
        }
    }

    /**
     * In each entry span is type plus one; valueOf(Int) looks up by type, so 3 gives
     * LIVEWALLPAPER_SECTION and 7 throws NoSuchElementException.
     */
    enum class CurrentlyActiveSection(val type: Int, val span: Int) {

        RINGTONES_SECTION(0, 1),
        WALLPAPERS_SECTION(1, 2),
        CALLSCREEN_SECTION(2, 3),
        LIVEWALLPAPER_SECTION(3, 4),
        UNITCONVERTER_SECTION(4, 5),
        WHATS_APP_STICKERS_SECTION(5, 6),
        CLASSICAL_MUSIC(6, 7);

        companion object {
            fun valueOf(type: Int): CurrentlyActiveSection {
                for (typeEnum in values()) {
                    if (typeEnum.type == type) {
                        return typeEnum
                    }
                }
                throw NoSuchElementException("Array contains no element matching the predicate.")

            }
        }
    }

    enum class AnalyticsType {
        Firebase,
        Flurry,
        AppsFlyer,
        Facebook
    }

    /**
     * parameterValue accepts anything, but the Firebase path keeps only Int, Double, Float and
     * String values, while AppsFlyer receives the value unchanged.
     */
    data class ParameterObject(
        val parameterKey: String,
        val parameterValue: Any
    )

    fun TestLog(value: String) {
    }

    fun logEvent(
        analyticsTypeList: List<AnalyticsType>,
        oneTimeLogEvent: Boolean,
        eventName: String,
        vararg parameters: ParameterObject
    ) {

        // The flag key is the event name with "logged_prefs_key" appended, so "app_open" uses
        // "app_openlogged_prefs_key". The flag is per event name, not per target: once set, a
        // later call with a different target list is also skipped.
        if (oneTimeLogEvent) {
            val prefsKey = "$eventName${"logged_prefs_key"}"
            val alreadyLogged = sharedPrefsManager.sharedPreferences.getBoolean(prefsKey, false)
            if (alreadyLogged) return

            // mark as logged
            sharedPrefsManager.sharedPreferences.edit()
                .putBoolean(prefsKey, true).apply()
        }

        // Each entry is dispatched separately, so a repeated entry sends the event twice, and an
        // empty list sends nothing while still setting the once-only flag.
        analyticsTypeList.forEach {
            when (it) {
                AnalyticsType.Firebase -> logFirebaseEvent(eventName, *parameters)
                AnalyticsType.Flurry -> logFlurryEvent(eventName, *parameters)
                AnalyticsType.Facebook -> logFacebookEvent(eventName, *parameters)
                AnalyticsType.AppsFlyer -> logAppsFlyerEvent(eventName, *parameters)
            }
        }

    }

    private fun addParamToFireBaseBundle(
        bundle: Bundle,
        parameterObject: ParameterObject
    ) {
        // Values of any other type, such as Long or Boolean, fall through every branch and are
        // left out of the bundle.
        when (parameterObject.parameterValue) {
            is Int -> bundle.putInt(
                parameterObject.parameterKey,
                parameterObject.parameterValue
            )
            is Double -> bundle.putDouble(
                parameterObject.parameterKey,
                parameterObject.parameterValue
            )
            is Float -> bundle.putFloat(
                parameterObject.parameterKey,
                parameterObject.parameterValue
            )
            is String -> bundle.putString(
                parameterObject.parameterKey,
                parameterObject.parameterValue.toString()
            )
        }
    }

    private fun logFirebaseEvent(eventName: String, vararg parameters: ParameterObject) {
        val bundle = Bundle()

        parameters.forEach {
            addParamToFireBaseBundle(bundle, it)
        }

        FirebaseAnalytics.getInstance(context)
            .logEvent(eventName, bundle)
    }

    private fun logAppsFlyerEvent(eventName: String, vararg parameters: ParameterObject) {
        // With no parameters AppsFlyer is given null rather than an empty map.
        var eventValues: HashMap<String, Any>? = null
        if (parameters.isNotEmpty()) {
            eventValues = hashMapOf()

            parameters.forEach {
                eventValues[it.parameterKey] = it.parameterValue
            }
        }
        AppsFlyerLib.getInstance().logEvent(context, eventName, eventValues)
    }


    private fun logFacebookEvent(eventName: String, vararg parameters: ParameterObject) {
    }


    private fun logFlurryEvent(eventName: String, vararg parameters: ParameterObject) {
    }


    /**
     * The when has a single branch because TotalRevenue is the only property type; a new constant
     * needs its own branch here.
     */
    fun setFirebaseUserProperty(userPropertyType: UserPropertyType, propertyValue: String) {
        when (userPropertyType) {
            UserPropertyType.TotalRevenue -> FirebaseAnalytics.getInstance(context)
                .setUserProperty(
                    UserPropertyType.TotalRevenue.propertyName,
                    propertyValue
                )
        }
    }

    fun logCategoryOpened(catID: String) {
        val catParameter = ParameterObject("category_id", catID)

        // UNITCONVERTER_SECTION reaches the else branch and gets null, so no event is logged for
        // it.
        val eventName = when (currentlyActiveSection) {
            RINGTONES_SECTION -> "opened_category_ringtone"
            WALLPAPERS_SECTION -> "opened_category_wallpapers"
            LIVEWALLPAPER_SECTION -> "opened_category_livewallpapers"
            CALLSCREEN_SECTION -> "opened_category_callscreens"
            WHATS_APP_STICKERS_SECTION -> "opened_category_stickers"
            CLASSICAL_MUSIC -> "opened_category_classical_music"
            else -> null
        }

        eventName?.run {
            logEvent(
                listOf(AnalyticsType.Firebase),
                false,
                this,
                catParameter
            )
        }
    }

    /**
     * Sent to Firebase on every call, since the once-only flag is off.
     */
    fun logClassicalMusicOnSetAsClick(songID: String) {
        logEvent(
            listOf(AnalyticsType.Firebase),
            false,
            "used_classical_music",
            ParameterObject("song_id", songID)
        )
    }

    fun logClassicalMusicSongPlayed(songID: String) {
        logEvent(
            listOf(AnalyticsType.Firebase),
            false,
            "classical_music_song_played",
            ParameterObject("song_id", songID)
        )
    }

    /**
     * The when has no else, so it compiles only while it covers every LastActiveModule value;
     * adding a module means adding its event name here.
     */
    fun logSectionImpression(sectionEnum: LastActiveModule) {
        val eventName = when (sectionEnum) {
            LastActiveModule.RINGTONE_MODULE -> "section_ringtones_impression"
            LastActiveModule.WALLPAPER_MODULE -> "section_wallpapers_impression"
            LastActiveModule.CALL_SCREEN_MODULE -> "section_call_screens_impression"
            LastActiveModule.LIVE_WALLPAPER_MODULE -> "section_live_wallpapers_impression"
            LastActiveModule.WHATS_APP_STICKERS -> "section_stickers_impression"
            LastActiveModule.UNIT_CONVERTER_MODULE -> "section_unit_converter_impression"
            LastActiveModule.CLASSICAL_MUSIC -> "section_classical_music_impression"
        }
        logEvent(
            listOf(AnalyticsType.Firebase),
            false,
            eventName
        )
        // Each call sends two Firebase events: the section-specific one above and this shared
        // section_impression event, which counts impressions across all sections.
        logEvent(
            listOf(AnalyticsType.Firebase),
            false,
            "section_impression"
        )
    }


}
