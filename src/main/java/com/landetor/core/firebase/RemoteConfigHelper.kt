/*
 * Holds the app's Firebase Remote Config parameters and hands them out as typed, cached values.
 * initRemoteConfig clears every cached field, sets a one-hour minimum fetch interval, registers
 * defaults built from the RCParametars entries and then fetches and activates. Each of these steps
 * is started from the previous step's completion listener, and fetchFinished is posted when the
 * fetch task completes. Each getter reads its parameter from the default FirebaseRemoteConfig
 * instance on first use and turns it into an Int, Boolean, enum or Gson-parsed object. If parsing
 * or checking fails, the getter falls back to the parameter's own default, and it keeps the result
 * in its fetched field until the next initRemoteConfig.
 */
package com.landetor.core.firebase

import android.app.Activity
import android.content.Context
import com.landetor.common.ui.livedata.SingleLiveData
import com.landetor.core.ads.AdsManager
import com.landetor.core.firebase.json.dataclasses.AdsListConfiguration
import com.landetor.core.firebase.json.dataclasses.AdsOnBottomScreenConfiguration
import com.landetor.core.firebase.json.dataclasses.AdsOnCategoryUnlockConfiguration
import com.landetor.core.firebase.json.dataclasses.AdsOnResumeConfiguration
import com.landetor.core.firebase.json.dataclasses.AdsOnSetAsConfiguration
import com.landetor.core.firebase.json.dataclasses.AdsOnStartConfiguration
import com.landetor.core.firebase.json.dataclasses.FeaturedCats
import com.landetor.core.firebase.json.dataclasses.PremiumCats
import com.landetor.core.firebase.json.dataclasses.PromoNotifPeriod
import com.landetor.core.firebase.json.dataclasses.PromoNotifPeriodsConfiguration
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * A Hilt singleton, so every injection point shares one set of cached values and one
 * fetchFinished. The context is used only to build rcParameters.
 */
@Singleton
class RemoteConfigHelper @Inject constructor(@ApplicationContext context: Context) {

    /**
     * Assigned in initRemoteConfig and used by its listener chain and by startFRCFetchTask.
     * Touching it before initRemoteConfig throws UninitializedPropertyAccessException. The getters
     * never read it and call FirebaseRemoteConfig.getInstance() instead.
     */
    private lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * Receives true each time a fetchAndActivate task completes, on success and on failure alike.
     * It tells observers that a fetch attempt ended, not that new values arrived.
     */
    val fetchFinished = SingleLiveData<Boolean>()
    /**
     * Source of every key and default used in this class. Each entry exposes parametarKey and
     * defaultValue, and defaultValue is always converted through toString() before use.
     */
    private val rcParameters = RCParametars(context)

    /**
     * Each fetched field is a lazy cache. Null means not read yet, and any non-null value is
     * returned as it is until resetAllFetchedValuesForRemote sets it back to null.
     */
    private var fetchedSubsMonthlyLayerType: SubscriptionLayerType? = null
    private var fetchedSubsYearlyLayerType: SubscriptionLayerType? = null
    private var fetchedRewardedVideoDesignBtn: Int? = null
    private var fetchedInAppNotificationDesign: Int? = null
    private var fetchedForceUpdateVerNumber: Int? = null
    private var fetchedPromoNotifPeriodsConfiguration: PromoNotifPeriodsConfiguration? = null
    private var fetchedPurchaseOfferDialog: Boolean? = null
    private var fetchedUnlockWithChoice: Boolean? = null
    private var fetchedTimeForSendingLtvOverallEvent: Int? = null
    private var fetchedSectionChooserColors: Int? = null
    private var fetchedMaxCacheValue: Int? = null
    private var fetchedPermissionCallScreenVariantValue: Int? = null

    private var fetchedManageConsent: Boolean? = null

    private var fetchedShowWhiteScreenOnStart: Boolean? = null

    /**
     * JSON-backed ad configurations. Each holds either a fetched parse that passed its ad ID check
     * or the parse of the parameter's default JSON.
     */
    private var fetchedAdsOnStartConfiguration: AdsOnStartConfiguration? = null
    private var fetchedAdsOnSetAsConfiguration: AdsOnSetAsConfiguration? = null
    private var fetchedAdsOnBottomScreenConfiguration: AdsOnBottomScreenConfiguration? = null
    private var fetchedAdsOnResumeConfiguration: AdsOnResumeConfiguration? = null
    private var fetchedAdsOnCategoryUnlockConfiguration: AdsOnCategoryUnlockConfiguration? = null
    /**
     * The list-style placements share the type AdsListConfiguration and are all built through
     * parseAdsListConfig.
     */
    private var fetchedAdsCategoryListConfiguration: AdsListConfiguration? = null
    private var fetchedAdsRingtonesListConfiguration: AdsListConfiguration? = null
    private var fetchedAdsWallpaperListListConfiguration: AdsListConfiguration? = null
    private var fetchedAdsWallpaperViewSliderListConfiguration: AdsListConfiguration? = null
    private var fetchedAdsLiveWallpaperListListConfiguration: AdsListConfiguration? = null
    private var fetchedAdsLiveWallpaperViewSliderListConfiguration: AdsListConfiguration? = null
    private var fetchedAdsCallScreensListListConfiguration: AdsListConfiguration? = null
    private var fetchedAdsCallScreensViewSliderListConfiguration: AdsListConfiguration? = null
    private var fetchedAdsUnitConverterListListConfiguration: AdsListConfiguration? = null
    private var fetchedAdsClassicalMusicListListConfiguration: AdsListConfiguration? = null
    private var fetchedAdsStickerListListConfiguration: AdsListConfiguration? = null

    /**
     * The enum caches hold constants of the enums declared at the end of this class. The category
     * caches hold wrapped lists of Long.
     */
    private var fetchedInAppType: InAppType? = null
    private var fetchedPremiumCats: PremiumCats? = null
    private var fetchedFeaturedCats: FeaturedCats? = null

    init {
        // Timber.tag applies to the next log call only, so it labels the init message below and
        // not later logs.
        Timber.tag(RemoteConfigHelper::class.java.name)
        Timber.v("RemoteConfigHelper init")
    }

    fun initRemoteConfig(activity: Activity) {
        Timber.v("initRemoteConfig")
        // Cleared first so that nothing cached before this call survives. Every getter called
        // afterwards reads Firebase again.
        resetAllFetchedValuesForRemote()
        // This is the default instance, the same object FirebaseRemoteConfig.getInstance() returns
        // in the getters, so the defaults and the fetch below affect what they read.
        remoteConfig = Firebase.remoteConfig

        val configSettings = remoteConfigSettings {
            // With 3600 seconds, a fetchAndActivate within an hour of the last successful fetch is
            // served from the locally stored values instead of the backend.
            minimumFetchIntervalInSeconds = 3600
        }

        // addOnCompleteListener runs on success and on failure, so the defaults are registered and
        // the fetch is started even if the settings call failed. The nesting keeps the order:
        // settings, then defaults, then fetch.
        remoteConfig.setConfigSettingsAsync(configSettings).addOnCompleteListener {
            // The value types matter. Booleans go in as Boolean so getBoolean reads them, and
            // numbers go in as Long so getLong reads them. JSON configurations go in as String so
            // getString returns the raw JSON.
            val remoteConfigDefaults: MutableMap<String, Any> = HashMap()

            // String.toBoolean() yields true only for "true" in any letter case. Any other default
            // text, such as "1" or "yes", registers false.
            remoteConfigDefaults[rcParameters.revoke_consent_settings_required_RParametar.parametarKey] =
                rcParameters.revoke_consent_settings_required_RParametar.defaultValue.toString()
                    .toBoolean()
            remoteConfigDefaults[rcParameters.show_white_screen_on_start_RParametar.parametarKey] =
                rcParameters.show_white_screen_on_start_RParametar.defaultValue.toString()
                    .toBoolean()
            // toLong() throws NumberFormatException for a non-numeric default, such as "2.5". That
            // would end this listener before setDefaultsAsync and the fetch run, so every numeric
            // default has to be a whole number.
            remoteConfigDefaults[rcParameters.call_scr_permission_variant_RParametar.parametarKey] =
                rcParameters.call_scr_permission_variant_RParametar.defaultValue.toString()
                    .toLong()
            remoteConfigDefaults[rcParameters.max_cache_value_RParametar.parametarKey] =
                rcParameters.max_cache_value_RParametar.defaultValue.toString().toLong()
            remoteConfigDefaults[rcParameters.inapp_notificaiton_design_RParametar.parametarKey] =
                rcParameters.inapp_notificaiton_design_RParametar.defaultValue.toString().toLong()
            remoteConfigDefaults[rcParameters.force_update_ver_number_RParametar.parametarKey] =
                rcParameters.force_update_ver_number_RParametar.defaultValue.toString().toLong()
            // Registered as raw JSON text. getPromoNotifPeriodsConfiguration parses it later as a
            // JSON array of PromoNotifPeriod objects.
            remoteConfigDefaults[rcParameters.promo_notif_periods_RParametar.parametarKey] =
                rcParameters.promo_notif_periods_RParametar.defaultValue.toString()
            remoteConfigDefaults[rcParameters.purchase_offer_dialog_RParametar.parametarKey] =
                rcParameters.purchase_offer_dialog_RParametar.defaultValue.toString().toBoolean()
            remoteConfigDefaults[rcParameters.reward_video_button_design_RParametar.parametarKey] =
                rcParameters.reward_video_button_design_RParametar.defaultValue.toString().toLong()
            // Each ads_* default is a JSON object string. The matching getter parses it with Gson
            // when the fetched value is missing or fails its ID check.
            remoteConfigDefaults[rcParameters.ads_onStart_RParametar.parametarKey] =
                rcParameters.ads_onStart_RParametar.defaultValue.toString()
            remoteConfigDefaults[rcParameters.ads_onSetAs_RParametar.parametarKey] =
                rcParameters.ads_onSetAs_RParametar.defaultValue.toString()
            remoteConfigDefaults[rcParameters.ads_onBottomScreen_RParametar.parametarKey] =
                rcParameters.ads_onBottomScreen_RParametar.defaultValue.toString()
            remoteConfigDefaults[rcParameters.ads_onResume_RParametar.parametarKey] =
                rcParameters.ads_onResume_RParametar.defaultValue.toString()
            remoteConfigDefaults[rcParameters.ads_onCategoryUnlock_RParametar.parametarKey] =
                rcParameters.ads_onCategoryUnlock_RParametar.defaultValue.toString()
            remoteConfigDefaults[rcParameters.ads_CategoryList_RParametar.parametarKey] =
                rcParameters.ads_CategoryList_RParametar.defaultValue.toString()
            remoteConfigDefaults[rcParameters.ads_RingtoneList_RParametar.parametarKey] =
                rcParameters.ads_RingtoneList_RParametar.defaultValue.toString()
            remoteConfigDefaults[rcParameters.ads_WallpaperList_RParametar.parametarKey] =
                rcParameters.ads_WallpaperList_RParametar.defaultValue.toString()
            remoteConfigDefaults[rcParameters.ads_WallpaperViewSlider_RParametar.parametarKey] =
                rcParameters.ads_WallpaperViewSlider_RParametar.defaultValue.toString()
            remoteConfigDefaults[rcParameters.ads_LiveWallpaperList_RParametar.parametarKey] =
                rcParameters.ads_LiveWallpaperList_RParametar.defaultValue.toString()
            remoteConfigDefaults[rcParameters.ads_LiveWallpaperViewSlider_RParametar.parametarKey] =
                rcParameters.ads_LiveWallpaperViewSlider_RParametar.defaultValue.toString()
            remoteConfigDefaults[rcParameters.ads_CallScreensList_RParametar.parametarKey] =
                rcParameters.ads_CallScreensList_RParametar.defaultValue.toString()
            remoteConfigDefaults[rcParameters.ads_CallScreensViewSlider_RParametar.parametarKey] =
                rcParameters.ads_CallScreensViewSlider_RParametar.defaultValue.toString()
            remoteConfigDefaults[rcParameters.ads_UnitConverterList_RParametar.parametarKey] =
                rcParameters.ads_UnitConverterList_RParametar.defaultValue.toString()
            remoteConfigDefaults[rcParameters.ads_ClassicalMusicList_RParametar.parametarKey] =
                rcParameters.ads_ClassicalMusicList_RParametar.defaultValue.toString()
            remoteConfigDefaults[rcParameters.ads_StickerList_RParametar.parametarKey] =
                rcParameters.ads_StickerList_RParametar.defaultValue.toString()
            remoteConfigDefaults[rcParameters.premium_cats_RParametar.parametarKey] =
                rcParameters.premium_cats_RParametar.defaultValue.toString()
            remoteConfigDefaults[rcParameters.featured_cats_RParametar.parametarKey] =
                rcParameters.featured_cats_RParametar.defaultValue.toString()
            // These defaults are registered as Long. Their getters also parse the same default
            // text with toInt() to pick an enum constant, so the text has to fit in an Int.
            remoteConfigDefaults[rcParameters.in_app_type_RParametar.parametarKey] =
                rcParameters.in_app_type_RParametar.defaultValue.toString().toLong()
            remoteConfigDefaults[rcParameters.subs_montly_layer_RParametar.parametarKey] =
                rcParameters.subs_montly_layer_RParametar.defaultValue.toString().toLong()
            remoteConfigDefaults[rcParameters.subs_yearly_layer_RParametar.parametarKey] =
                rcParameters.subs_yearly_layer_RParametar.defaultValue.toString().toLong()
            remoteConfigDefaults[rcParameters.time_for_ltv_adrevenue_roas_event_RParametar.parametarKey] =
                rcParameters.time_for_ltv_adrevenue_roas_event_RParametar.defaultValue.toString()
                    .toLong()
            remoteConfigDefaults[rcParameters.section_chooser_colors_RParametar.parametarKey] =
                rcParameters.section_chooser_colors_RParametar.defaultValue.toString().toLong()
            remoteConfigDefaults[rcParameters.unlock_cat_with_choice_RParametar.parametarKey] =
                rcParameters.unlock_cat_with_choice_RParametar.defaultValue.toString().toBoolean()

            // The fetch starts only once defaults are in place, so if it fails the getters still
            // see these defaults.
            remoteConfig.setDefaultsAsync(remoteConfigDefaults).addOnCompleteListener {
                startFRCFetchTask()
            }
        }
    }

    /**
     * Reads the Long and narrows it with toInt(), which keeps only the low 32 bits. For example,
     * 4294967297 becomes 1.
     */
    fun getForceUpdateVerNumber(): Int {
        fetchedForceUpdateVerNumber?.let {
            return it
        }
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        fetchedForceUpdateVerNumber =
            mFirebaseRemoteConfig.getLong(rcParameters.force_update_ver_number_RParametar.parametarKey)
                .toInt()
        return fetchedForceUpdateVerNumber!!
    }

    /**
     * Parses the parameter as a JSON list of PromoNotifPeriod entries and wraps it in
     * PromoNotifPeriodsConfiguration. The default JSON is used when the fetched string does not
     * parse.
     */
    fun getPromoNotifPeriodsConfiguration(): PromoNotifPeriodsConfiguration {
        fetchedPromoNotifPeriodsConfiguration?.let {
            return it
        }
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val jsonConfig =
            mFirebaseRemoteConfig.getString(rcParameters.promo_notif_periods_RParametar.parametarKey)
        // The TypeToken keeps the generic element type at runtime, so Gson builds PromoNotifPeriod
        // objects rather than untyped maps.
        val runtimeType = object : TypeToken<List<PromoNotifPeriod?>>() {}.type
        var promoNotifPeriods: List<PromoNotifPeriod?>? = null
        try {
            // Gson returns null for an empty string, and casting that null to a non-null List
            // throws. So an empty or malformed value lands in the catch with promoNotifPeriods
            // still null.
            promoNotifPeriods = Gson().fromJson(jsonConfig, runtimeType) as List<PromoNotifPeriod?>
        } catch (e: Exception) {
            Timber.i("testing---> rc $e")
        }
        // The default is parsed outside the try, so an invalid default JSON throws out of this
        // method instead of falling back any further.
        if (promoNotifPeriods == null) promoNotifPeriods =
            Gson().fromJson(
                rcParameters.promo_notif_periods_RParametar.defaultValue.toString(),
                runtimeType
            ) as List<PromoNotifPeriod?>

        fetchedPromoNotifPeriodsConfiguration = PromoNotifPeriodsConfiguration(promoNotifPeriods!!)

        return fetchedPromoNotifPeriodsConfiguration!!
    }

    /**
     * getBoolean returns the activated fetched value if there is one, otherwise the registered
     * default, otherwise false.
     */
    fun getPurchaseOfferDialog(): Boolean {
        fetchedPurchaseOfferDialog?.let {
            return it
        }
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        fetchedPurchaseOfferDialog =
            mFirebaseRemoteConfig.getBoolean(rcParameters.purchase_offer_dialog_RParametar.parametarKey)
        return fetchedPurchaseOfferDialog!!
    }

    /**
     * Maps the fetched number to an InAppType. An unknown number, say 5, makes intValue throw
     * NoSuchElementException, and the catch turns that into null so the default is used.
     */
    fun getInAppType(): InAppType {
        fetchedInAppType?.let {
            return it
        }
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val inAppTypeFromRC =
            mFirebaseRemoteConfig.getLong(rcParameters.in_app_type_RParametar.parametarKey).toInt()

        fetchedInAppType = try {
            InAppType.intValue(inAppTypeFromRC)
        } catch (exception: Exception) {
            null
        }

        // This default lookup has no catch, so a default that matches no InAppType value throws
        // from here.
        if (this.fetchedInAppType == null) {
            this.fetchedInAppType =
                InAppType.intValue(rcParameters.in_app_type_RParametar.defaultValue.toString().toInt())
        }

        return fetchedInAppType!!
    }


    /**
     * Same lookup and fallback as getInAppType, against SubscriptionLayerType values 1 to 3. A
     * fetched 0, which is also what getLong gives a key with no value at all, matches nothing and
     * falls back to the default.
     */
    fun getSubsMonthlyLayer(): SubscriptionLayerType {
        fetchedSubsMonthlyLayerType?.let {
            return it
        }
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val layerTypeFromRC =
            mFirebaseRemoteConfig.getLong(rcParameters.subs_montly_layer_RParametar.parametarKey)
                .toInt()

        fetchedSubsMonthlyLayerType = try {
            SubscriptionLayerType.value(layerTypeFromRC)
        } catch (exception: Exception) {
            null
        }

        if (fetchedSubsMonthlyLayerType == null) {
            fetchedSubsMonthlyLayerType = SubscriptionLayerType.value(
                rcParameters.subs_montly_layer_RParametar.defaultValue.toString().toInt()
            )
        }

        return fetchedSubsMonthlyLayerType!!
    }

    /**
     * Yearly counterpart of getSubsMonthlyLayer. It reads subs_yearly_layer and caches into its
     * own field.
     */
    fun getSubsYearlyLayer(): SubscriptionLayerType {
        fetchedSubsYearlyLayerType?.let {
            return it
        }
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val layerTypeFromRC =
            mFirebaseRemoteConfig.getLong(rcParameters.subs_yearly_layer_RParametar.parametarKey)
                .toInt()

        fetchedSubsYearlyLayerType = try {
            SubscriptionLayerType.value(layerTypeFromRC)
        } catch (exception: Exception) {
            null
        }

        if (fetchedSubsYearlyLayerType == null) {
            fetchedSubsYearlyLayerType = SubscriptionLayerType.value(
                rcParameters.subs_yearly_layer_RParametar.defaultValue.toString().toInt()
            )
        }

        return fetchedSubsYearlyLayerType!!
    }


    /**
     * The value seen on the first call stays cached until the next initRemoteConfig, even if a
     * later fetch activates a different one.
     */
    fun isWhiteScreenOnStartNeedToShow(): Boolean {
        fetchedShowWhiteScreenOnStart?.let {
            return it
        }
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        fetchedShowWhiteScreenOnStart =
            mFirebaseRemoteConfig.getBoolean(rcParameters.show_white_screen_on_start_RParametar.parametarKey)
        return fetchedShowWhiteScreenOnStart!!
    }


    /**
     * Same cache and toInt() narrowing as getForceUpdateVerNumber, for the call screen permission
     * variant.
     */
    fun getPermissionCallScreenVariantValue(): Int {
        fetchedPermissionCallScreenVariantValue?.let {
            return it
        }
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        fetchedPermissionCallScreenVariantValue =
            mFirebaseRemoteConfig.getLong(rcParameters.call_scr_permission_variant_RParametar.parametarKey)
                .toInt()
        return fetchedPermissionCallScreenVariantValue!!
    }

    /**
     * No range check is applied, so zero or a negative number is cached and returned as it is.
     */
    fun getMaxCacheValue(): Int {
        fetchedMaxCacheValue?.let {
            return it
        }
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        fetchedMaxCacheValue =
            mFirebaseRemoteConfig.getLong(rcParameters.max_cache_value_RParametar.parametarKey)
                .toInt()
        return fetchedMaxCacheValue!!
    }

    /**
     * Returns whichever value is active at the first call. That is the registered default if no
     * fetch has been activated yet.
     */
    fun getRewardedVideoDesignBtn(): Int {
        fetchedRewardedVideoDesignBtn?.let {
            return it
        }
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        fetchedRewardedVideoDesignBtn =
            mFirebaseRemoteConfig.getLong(rcParameters.reward_video_button_design_RParametar.parametarKey)
                .toInt()
        return fetchedRewardedVideoDesignBtn!!
    }

    fun getInAppNotificationDesign(): Int {
        fetchedInAppNotificationDesign?.let {
            return it
        }
        // This line is reached only with an empty cache, so the first log always prints null. The
        // second log shows the value just read.
        Timber.v("getInAppNotificationDesign fetchedInAppNotificationDesign-------> " + fetchedInAppNotificationDesign + " ")
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        fetchedInAppNotificationDesign =
            mFirebaseRemoteConfig.getLong(rcParameters.inapp_notificaiton_design_RParametar.parametarKey)
                .toInt()
        Timber.v("getInAppNotificationDesign fetchedInAppNotificationDesign--> " + fetchedInAppNotificationDesign.toString() + " ")
        return fetchedInAppNotificationDesign!!
    }

    /**
     * Same cached Int read. The log above likewise always shows null, because it runs only before
     * the field is assigned.
     */
    fun getSectionChooserColors(): Int {
        fetchedSectionChooserColors?.let {
            return it
        }
        Timber.v("getSectionChooserColors fetchedSectionChooserDesign-------> " + fetchedSectionChooserColors + " ")
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        fetchedSectionChooserColors =
            mFirebaseRemoteConfig.getLong(rcParameters.section_chooser_colors_RParametar.parametarKey)
                .toInt()
        return fetchedSectionChooserColors!!
    }

    /**
     * Cached Boolean read. A missing key with no registered default gives false.
     */
    fun getUnlockWithChoice(): Boolean {
        fetchedUnlockWithChoice?.let {
            return it
        }
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        fetchedUnlockWithChoice =
            mFirebaseRemoteConfig.getBoolean(rcParameters.unlock_cat_with_choice_RParametar.parametarKey)
        return fetchedUnlockWithChoice!!
    }

    /**
     * Cached Int read with the same low-32-bit narrowing. The method does no unit conversion or
     * bounds check.
     */
    fun getTimeForSendingLtvOverallEvent(): Int {
        fetchedTimeForSendingLtvOverallEvent?.let {
            return it
        }
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        fetchedTimeForSendingLtvOverallEvent =
            mFirebaseRemoteConfig.getLong(rcParameters.time_for_ltv_adrevenue_roas_event_RParametar.parametarKey)
                .toInt()
        return fetchedTimeForSendingLtvOverallEvent!!
    }

    /**
     * Parses the ads_onStart JSON into AdsOnStartConfiguration and accepts it only when both the
     * interstitial and native ad IDs are present. Otherwise the parameter's default JSON is
     * parsed.
     */
    fun getAdsOnStartConfiguration(): AdsOnStartConfiguration {
        fetchedAdsOnStartConfiguration?.let {
            return it
        }
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        val adsOnStartConfiguration =
            mFirebaseRemoteConfig.getString(rcParameters.ads_onStart_RParametar.parametarKey)

        this.fetchedAdsOnStartConfiguration = try {
            val configuration =
                Gson().fromJson(adsOnStartConfiguration, AdsOnStartConfiguration::class.java)
            // A parse that leaves either ID null is treated as invalid and replaced by the
            // default. An empty fetched string makes fromJson return null, so reading adIDS throws
            // and reaches the same catch.
            if (configuration.adIDS.interstitial == null || configuration.adIDS.native == null) {
                throw Exception("Ad ids must not be null")
            }

            configuration
            //data object success parse
        } catch (exception: Exception) {
            Timber.i("testing---> rc $exception")
            //data object error parse
            null
        }

        // The default is parsed without the ID check and outside the try, so a malformed default
        // throws from this getter.
        if (this.fetchedAdsOnStartConfiguration == null) {
            this.fetchedAdsOnStartConfiguration =
                Gson().fromJson(
                    rcParameters.ads_onStart_RParametar.defaultValue.toString(),
                    AdsOnStartConfiguration::class.java
                )
        }

        return fetchedAdsOnStartConfiguration!!
    }

    /**
     * Same parse, check and fallback as getAdsOnStartConfiguration, for ads_onSetAs with the same
     * interstitial and native requirement.
     */
    fun getAdsOnSetAsConfiguration(): AdsOnSetAsConfiguration {
        fetchedAdsOnSetAsConfiguration?.let {
            return it
        }
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        val adsOnSetAsConfiguration =
            mFirebaseRemoteConfig.getString(rcParameters.ads_onSetAs_RParametar.parametarKey)

        this.fetchedAdsOnSetAsConfiguration = try {
            val configuration =
                Gson().fromJson(adsOnSetAsConfiguration, AdsOnSetAsConfiguration::class.java)
            if (configuration.adIDS.interstitial == null || configuration.adIDS.native == null) {
                throw Exception("Ad ids must not be null")
            }

            configuration
            //data object success parse
        } catch (exception: Exception) {
            Timber.i("testing---> rc $exception")
            //data object error parse
            null
        }

        if (this.fetchedAdsOnSetAsConfiguration == null) {
            this.fetchedAdsOnSetAsConfiguration =
                Gson().fromJson(
                    rcParameters.ads_onSetAs_RParametar.defaultValue.toString(),
                    AdsOnSetAsConfiguration::class.java
                )
        }

        return fetchedAdsOnSetAsConfiguration!!
    }

    /**
     * Same pattern, but the required IDs here are banner and native.
     */
    fun getAdsOnBottomScreenConfiguration(): AdsOnBottomScreenConfiguration {
        fetchedAdsOnBottomScreenConfiguration?.let {
            return it
        }
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        val adsOnBottomScreenConfiguration =
            mFirebaseRemoteConfig.getString(rcParameters.ads_onBottomScreen_RParametar.parametarKey)

        this.fetchedAdsOnBottomScreenConfiguration = try {
            val configuration =
                Gson().fromJson(
                    adsOnBottomScreenConfiguration,
                    AdsOnBottomScreenConfiguration::class.java
                )
            if (configuration.adIDS.banner == null || configuration.adIDS.native == null) {
                throw Exception("Ad ids must not be null")
            }

            configuration
            //data object success parse
        } catch (exception: Exception) {
            Timber.i("testing---> rc $exception")
            //data object error parse
            null
        }

        if (this.fetchedAdsOnBottomScreenConfiguration == null) {
            this.fetchedAdsOnBottomScreenConfiguration =
                Gson().fromJson(
                    rcParameters.ads_onBottomScreen_RParametar.defaultValue.toString(),
                    AdsOnBottomScreenConfiguration::class.java
                )
        }

        return fetchedAdsOnBottomScreenConfiguration!!
    }

    /**
     * Same pattern, and only the appOpen ID is required.
     */
    fun getAdsOnResumeConfiguration(): AdsOnResumeConfiguration {
        fetchedAdsOnResumeConfiguration?.let {
            return it
        }
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        val adsOnResumeConfiguration =
            mFirebaseRemoteConfig.getString(rcParameters.ads_onResume_RParametar.parametarKey)

        this.fetchedAdsOnResumeConfiguration = try {
            val configuration =
                Gson().fromJson(adsOnResumeConfiguration, AdsOnResumeConfiguration::class.java)
            if (configuration.adIDS.appOpen == null) {
                throw Exception("Ad ids must not be null")
            }

            configuration
            //data object success parse
        } catch (exception: Exception) {
            Timber.i("testing---> rc $exception")
            //data object error parse
            null
        }

        if (this.fetchedAdsOnResumeConfiguration == null) {
            this.fetchedAdsOnResumeConfiguration =
                Gson().fromJson(
                    rcParameters.ads_onResume_RParametar.defaultValue.toString(),
                    AdsOnResumeConfiguration::class.java
                )
        }

        return fetchedAdsOnResumeConfiguration!!
    }

    /**
     * Same pattern, and only rewarded_ringtones is checked. Other IDs in the fetched JSON may be
     * null and still be accepted.
     */
    fun getAdsOnCategoryUnlockConfiguration(): AdsOnCategoryUnlockConfiguration {
        fetchedAdsOnCategoryUnlockConfiguration?.let {
            return it
        }
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        val adsOnCategoryUnlockConfiguration =
            mFirebaseRemoteConfig.getString(rcParameters.ads_onCategoryUnlock_RParametar.parametarKey)

        this.fetchedAdsOnCategoryUnlockConfiguration = try {
            val configuration =
                Gson().fromJson(
                    adsOnCategoryUnlockConfiguration,
                    AdsOnCategoryUnlockConfiguration::class.java
                )
            if (configuration.adIDS.rewarded_ringtones == null) {
                throw Exception("Ad ids must not be null")
            }

            configuration
            //data object success parse
        } catch (exception: Exception) {
            Timber.i("testing---> rc $exception")
            //data object error parse
            null
        }

        if (this.fetchedAdsOnCategoryUnlockConfiguration == null) {
            this.fetchedAdsOnCategoryUnlockConfiguration =
                Gson().fromJson(
                    rcParameters.ads_onCategoryUnlock_RParametar.defaultValue.toString(),
                    AdsOnCategoryUnlockConfiguration::class.java
                )
        }

        return fetchedAdsOnCategoryUnlockConfiguration!!
    }

    /**
     * Cached wrapper over parseAdsListConfig. The wrappers that follow differ only in the
     * parameter they pass and the field they fill.
     */
    fun getAdsCategoryListConfiguration(): AdsListConfiguration {
        fetchedAdsCategoryListConfiguration?.let {
            return it
        }

        this.fetchedAdsCategoryListConfiguration =
            parseAdsListConfig(rcParameters.ads_CategoryList_RParametar)

        return fetchedAdsCategoryListConfiguration!!
    }

    fun getAdsRingtoneListConfiguration(): AdsListConfiguration {
        fetchedAdsRingtonesListConfiguration?.let {
            return it
        }

        this.fetchedAdsRingtonesListConfiguration =
            parseAdsListConfig(rcParameters.ads_RingtoneList_RParametar)

        return fetchedAdsRingtonesListConfiguration!!
    }

    fun getAdsWallpaperListConfiguration(): AdsListConfiguration {
        fetchedAdsWallpaperListListConfiguration?.let {
            return it
        }

        this.fetchedAdsWallpaperListListConfiguration =
            parseAdsListConfig(rcParameters.ads_WallpaperList_RParametar)

        return fetchedAdsWallpaperListListConfiguration!!
    }

    fun getAdsWallpaperViewSliderConfiguration(): AdsListConfiguration {
        fetchedAdsWallpaperViewSliderListConfiguration?.let {
            return it
        }

        this.fetchedAdsWallpaperViewSliderListConfiguration =
            parseAdsListConfig(rcParameters.ads_WallpaperViewSlider_RParametar)

        return fetchedAdsWallpaperViewSliderListConfiguration!!
    }

    /**
     * The cache check and assignment work exactly as in the list wrappers above.
     */
    fun getAdsLiveWallpaperListConfiguration(): AdsListConfiguration {

        fetchedAdsLiveWallpaperListListConfiguration?.let {
            return it
        }
        this.fetchedAdsLiveWallpaperListListConfiguration =
            parseAdsListConfig(rcParameters.ads_LiveWallpaperList_RParametar)

        return fetchedAdsLiveWallpaperListListConfiguration!!
    }

    fun getAdsLiveWallpaperViewSliderConfiguration(): AdsListConfiguration {
        fetchedAdsLiveWallpaperViewSliderListConfiguration?.let {
            return it
        }
        this.fetchedAdsLiveWallpaperViewSliderListConfiguration =
            parseAdsListConfig(rcParameters.ads_LiveWallpaperViewSlider_RParametar)

        return fetchedAdsLiveWallpaperViewSliderListConfiguration!!
    }

    fun getAdsCallScreensListConfiguration(): AdsListConfiguration {
        fetchedAdsCallScreensListListConfiguration?.let {
            return it
        }
        fetchedAdsCallScreensListListConfiguration =
            parseAdsListConfig(rcParameters.ads_CallScreensList_RParametar)

        return fetchedAdsCallScreensListListConfiguration!!
    }

    fun getAdsCallScreensViewSliderConfiguration(): AdsListConfiguration {
        fetchedAdsCallScreensViewSliderListConfiguration?.let {
            return it
        }
        fetchedAdsCallScreensViewSliderListConfiguration =
            parseAdsListConfig(rcParameters.ads_CallScreensViewSlider_RParametar)

        return fetchedAdsCallScreensViewSliderListConfiguration!!
    }

    /**
     * Reads ads_StickerList into its own cache field. That field is reset in
     * resetAllFetchedValuesForRemote like the others.
     */
    fun getAdsStickersListConfiguration(): AdsListConfiguration {
        fetchedAdsStickerListListConfiguration?.let {
            return it
        }

        this.fetchedAdsStickerListListConfiguration =
            parseAdsListConfig(rcParameters.ads_StickerList_RParametar)

        return fetchedAdsStickerListListConfiguration!!
    }

    fun getAdsUnitConverterListConfiguration(): AdsListConfiguration {
        fetchedAdsUnitConverterListListConfiguration?.let {
            return it
        }

        this.fetchedAdsUnitConverterListListConfiguration =
            parseAdsListConfig(rcParameters.ads_UnitConverterList_RParametar)

        return fetchedAdsUnitConverterListListConfiguration!!
    }

    fun getAdsClassicalMusicListConfiguration(): AdsListConfiguration {
        fetchedAdsClassicalMusicListListConfiguration?.let {
            return it
        }

        this.fetchedAdsClassicalMusicListListConfiguration =
            parseAdsListConfig(rcParameters.ads_ClassicalMusicList_RParametar)

        return fetchedAdsClassicalMusicListListConfiguration!!
    }


    /**
     * Shared parser for the list-style placements. It does not cache anything, and each public
     * wrapper stores the result. The fetched JSON is accepted only if every adIDS entry has a
     * non-null adID, and an empty adIDS list passes because forEach finds nothing to reject.
     */
    private fun parseAdsListConfig(remoteParametar: RCParametars.RemoteParametar): AdsListConfiguration {
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        val adsListConfiguration = mFirebaseRemoteConfig.getString(remoteParametar.parametarKey)

        val parsedConfiguration = try {
            val configuration =
                Gson().fromJson(adsListConfiguration, AdsListConfiguration::class.java)
            // One entry with a null adID rejects the whole configuration, not just that entry.
            // With three entries and the second missing its adID, the default JSON is used for all
            // three.
            configuration.adIDS.forEach {
                if (it.adID == null) {
                    throw Exception("Ad ids must not be null")
                }
            }
            configuration
            //data object success parse
        } catch (exception: Exception) {
            Timber.i("testing---> rc $exception")
            //data object error parse
            null
        }

        // The default is parsed with no ID check, so whatever it holds is returned, and a
        // malformed default throws from here.
        return if (parsedConfiguration == null) {
            Gson().fromJson(
                remoteParametar.defaultValue.toString(),
                AdsListConfiguration::class.java
            )
        } else {
            //data object success parse
            parsedConfiguration
        }
    }

    /**
     * Parses the parameter as a JSON array of category numbers into PremiumCats. For example,
     * "[12, 40]" gives 12 and 40 as Long, and a JSON null element stays a null entry.
     */
    fun getPremiumCats(): PremiumCats {
        if (fetchedPremiumCats != null) {
            return fetchedPremiumCats!!
        }

        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val jsonConfig = mFirebaseRemoteConfig.getString(rcParameters.premium_cats_RParametar.parametarKey)
        val runtimeType = object : TypeToken<List<Long?>>() {}.type
        var categories: List<Long?>? = null
        try {
            // As in getPromoNotifPeriodsConfiguration, an empty string ends in a failed cast here
            // and leaves categories null.
            categories = Gson().fromJson(jsonConfig, runtimeType) as List<Long?>
        } catch (e: Exception) {
            Timber.i("testing---> rc $e")
        }
        // The fallback parse runs outside the try, so a bad default throws from this getter.
        if (categories == null) categories =
            Gson().fromJson(
                rcParameters.premium_cats_RParametar.defaultValue.toString(),
                runtimeType
            ) as List<Long?>

        fetchedPremiumCats = PremiumCats(categories!!)
        return fetchedPremiumCats!!
    }

    /**
     * Same parse and fallback as getPremiumCats, for the featured_cats parameter, kept in its own
     * cache field.
     */
    fun getFeaturedCats(): FeaturedCats {
        if (fetchedFeaturedCats != null) {
            return fetchedFeaturedCats!!
        }

        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val jsonConfig = mFirebaseRemoteConfig.getString(rcParameters.featured_cats_RParametar.parametarKey)
        val runtimeType = object : TypeToken<List<Long?>>() {}.type
        var categories: List<Long?>? = null
        try {
            categories = Gson().fromJson(jsonConfig, runtimeType) as List<Long?>
        } catch (e: Exception) {
            Timber.i("testing---> rc $e")
        }
        if (categories == null) categories =
            Gson().fromJson(
                rcParameters.featured_cats_RParametar.defaultValue.toString(),
                runtimeType
            ) as List<Long?>

        fetchedFeaturedCats = FeaturedCats(categories!!)
        return fetchedFeaturedCats!!
    }

    /**
     * Requires initRemoteConfig to have assigned remoteConfig first. It fetches only when
     * AdsManager.activity is non-null. Otherwise no fetch happens and fetchFinished is never
     * posted, so observers waiting on it keep waiting.
     */
    fun startFRCFetchTask() {
        AdsManager.activity?.let {
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener(it) { task ->
                    if (task.isSuccessful) {
                        // task.result is true when newly fetched values were activated and false
                        // when the active values were already current.
                        val updated = task.result
                        Timber.v("Config params updated: $updated")
                        Timber.v("Fetch and activate succeeded")
                    } else {
                        Timber.v("Fetch failed")
                    }
                    // Posted from both branches. Observers that call getters afterwards see newly
                    // activated values only for caches that were still empty at this point.
                    fetchFinished.postValue(true)
                }
                .addOnFailureListener(AdsManager.activity!!) { e -> Timber.e("error ${e.message}") }
        }

    }

    /**
     * Cached Boolean read of the revoke-consent parameter, with the same first-call caching as the
     * other Boolean getters.
     */
    fun isRevokeGdprSettingsBtnRequired(): Boolean {
        fetchedManageConsent?.let {
            return it
        }

        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        fetchedManageConsent = mFirebaseRemoteConfig.getBoolean(rcParameters.revoke_consent_settings_required_RParametar.parametarKey)

        return fetchedManageConsent!!
    }

    /**
     * Sets every cached field back to null, so the next call to each getter reads Firebase again.
     * A new fetched field needs a line here, or its value carries over across initRemoteConfig.
     */
    private fun resetAllFetchedValuesForRemote() {
        fetchedForceUpdateVerNumber = null
        fetchedPurchaseOfferDialog = null
        fetchedInAppType = null
        fetchedSubsMonthlyLayerType = null
        fetchedSubsYearlyLayerType = null
        fetchedRewardedVideoDesignBtn = null
        fetchedInAppNotificationDesign = null
        fetchedAdsOnStartConfiguration = null
        fetchedAdsOnSetAsConfiguration = null
        fetchedAdsOnBottomScreenConfiguration = null
        fetchedAdsOnResumeConfiguration = null
        fetchedAdsOnCategoryUnlockConfiguration = null
        fetchedAdsCategoryListConfiguration = null
        fetchedAdsRingtonesListConfiguration = null
        fetchedAdsWallpaperListListConfiguration = null
        fetchedAdsWallpaperViewSliderListConfiguration = null
        fetchedAdsLiveWallpaperListListConfiguration = null
        fetchedAdsLiveWallpaperViewSliderListConfiguration = null
        fetchedAdsCallScreensListListConfiguration = null
        fetchedAdsCallScreensViewSliderListConfiguration = null
        fetchedPremiumCats = null
        fetchedFeaturedCats = null
        fetchedPromoNotifPeriodsConfiguration = null
        fetchedUnlockWithChoice = null;
        fetchedTimeForSendingLtvOverallEvent = null;
        fetchedSectionChooserColors = null;
        fetchedMaxCacheValue = null;
        fetchedPermissionCallScreenVariantValue = null;
        fetchedAdsUnitConverterListListConfiguration = null
        fetchedAdsClassicalMusicListListConfiguration = null
        fetchedAdsStickerListListConfiguration = null
        fetchedShowWhiteScreenOnStart = null
        fetchedManageConsent = null
    }

    /**
     * The constants correspond to the numbers 0, 1 and 2 stored in the in_app_type parameter.
     */
    enum class InAppType(val value: Int) {
        NO_INAPP(0),
        DURABLE(1),
        SUBSCRIPTION(2);

        companion object {
            /**
             * Linear search with first, which throws NoSuchElementException when no constant has
             * the given value. getInAppType depends on that throw to reach its fallback.
             */
            fun intValue(value: Int): InAppType = values().first { it.value == value }
        }
    }

    /**
     * Layers are numbered 1 to 3, and no constant uses 0.
     */
    enum class SubscriptionLayerType(val value: Int) {
        LOW(1),
        MIDDLE(2),
        HIGH(3);

        companion object {
            /**
             * Throws NoSuchElementException for any number outside 1 to 3, such as -1 or 4. The
             * subscription getters catch that and use their defaults.
             */
            fun value(value: Int): SubscriptionLayerType = values().first { it.value == value }
        }
    }
}
