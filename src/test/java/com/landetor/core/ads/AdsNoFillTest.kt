/*
 * Drives each ad flow of AdsManager and its helpers where no request ever fills, and checks that
 * every flow ends in its empty or failed state and hands control back. The fields build one object
 * graph by hand in dependency order: preferences, events and remote config feed Utils and the
 * revenue helper, and these feed the per-format managers that AdsManager takes. setUp adds a
 * purchases repository for InAppHelper and publishes a resumed activity through the static
 * AdsManager.activity, which tearDown clears. Results posted to the main looper only reach the
 * managers after idle(), so each test idles after its requests and before it asserts.
 */
package com.landetor.core.ads

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.Observer
import androidx.test.core.app.ApplicationProvider
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.core.ads.appopen.AppOpenAdManager
import com.landetor.core.ads.banner.BannerManager
import com.landetor.core.ads.interstitial.BaseInterstitialAd.InterstitialAdType
import com.landetor.core.ads.interstitial.InterstitialHelper
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.ads.nativeads.BaseNativeAd
import com.landetor.core.ads.nativeads.NativeAdManager
import com.landetor.core.ads.video.RewordedVideoHelper
import com.landetor.core.ads.video.RewordedVideoState
import com.landetor.core.ads.video.RewordedVideoUIStates
import com.landetor.core.di.hilt.databases.PurchasesDatabaseModule
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.firebase.FirebaseManager
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.firebase.json.dataclasses.AdsCap
import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.core.sharedprefs.SharedPrefsManager
import com.landetor.core.utils.Utils
import com.currencyconv.currencyconverter.CurrencyConversionHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The ad stand-in never fills: each flow must take its no-ad path and hand control back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsNoFillTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = SharedPrefsManager(context)
    private val events = AppEventsHelper(prefs, context)
    private val remoteConfig = RemoteConfigHelper(context)
    private val utils = Utils(prefs, context, events)
    private val revenue = AdsRevenueHelper(prefs, events)
    /**
     * Every manager gets the same remoteConfig, revenue and events instances as AdsManager, so the
     * assertions read state from the very objects AdsManager drove.
     */
    private val interstitials = InterstitialHelper(context, utils, remoteConfig, revenue, events)
    private val appOpen = AppOpenAdManager(context, utils, revenue, remoteConfig, events)
    private val natives = NativeAdManager(context, remoteConfig, revenue, events, utils)
    private val rewarded = RewordedVideoHelper(context, utils, revenue, remoteConfig, prefs, events)
    private val banner = BannerManager(context, remoteConfig, events, revenue)
    private lateinit var adsManager: AdsManager
    private lateinit var activity: ComponentActivity

    /**
     * Runs every task queued on the main looper; in Robolectric's paused looper mode, posted work
     * stays pending until this is called.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() {
        // The purchases database is built through its module in dependency order: database, then
        // DAO, then repository.
        val module = PurchasesDatabaseModule()
        val repository = module.providePurchasesRepository(
            context, module.providePurchaseDao(module.providePurchasesDatabase(context))
        )
        val inApp = InAppHelper(
            context, repository, FirebaseManager(context), remoteConfig,
            CurrencyConversionHelper(context), revenue, events
        )
        adsManager = AdsManager(
            context, interstitials, remoteConfig, appOpen, natives, rewarded, inApp, utils, banner, prefs, events
        )
        // setup() moves the activity through create, start and resume, so the ad code finds a
        // resumed activity in AdsManager.activity.
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AdsManager.activity = activity
        idle()
    }

    @After
    fun tearDown() {
        // AdsManager.activity is static and outlives this test instance; clearing it keeps this
        // test's activity out of the next test.
        AdsManager.activity = null
    }

    @Test
    fun everyAdRequestEndsWithoutAnAd() {
        adsManager.addFullScreenOnStart()
        adsManager.addRingtoneListAds()
        adsManager.addFixBottomAd()
        adsManager.loadEntryInterstitial()
        adsManager.loadBannerAd()
        appOpen.fetchAd()
        // All six requests are queued before one idle(), so their no-fill results are handled
        // together before the checks.
        idle()

        assertFalse(interstitials.isInterstitialLoaded(InterstitialAdType.ON_START))
        assertFalse(appOpen.isLoaded)
        assertNull(adsManager.returnBannerViewIfLoaded())
        assertNull(adsManager.returnNativeBannerIfLoaded())
        // The ringtone list slots exist even without fill: the list must be non-empty and each
        // entry must stay NOT_LOADED, which tells an unfilled slot from a missing one.
        val listAds = adsManager.ReturnAllAdsFromType(BaseNativeAd.NativeAdScreenType.RINGTONE_LIST_NATIVE)
        assertTrue(listAds.isNotEmpty())
        listAds.forEach { assertEquals(BaseNativeAd.NativeAdState.NOT_LOADED, it.nativeAdCurrentState) }
    }

    @Test
    fun entrySequenceFinishesWithoutAnAd() {
        val entryAdSequenceFinished = InterFragmentCommunicationModel.entryAdSequenceFinished
        // Observed as MainActivity observes it, so the single event is used up here; the captor
        // sees it even when an activity left by an earlier test takes the event first.
        entryAdSequenceFinished.observe(activity) { }
        // Nullable, so a missing event fails as null against true instead of passing through a
        // default.
        var finished: Boolean? = null
        val captor = Observer<Boolean> { finished = it }
        entryAdSequenceFinished.observeForever(captor)
        adsManager.addFullScreenOnStart()
        adsManager.loadEntryInterstitial()
        idle()
        // Clears anything delivered while loading, so only an event caused by showAdOnEntry below
        // can make the assertion pass.
        finished = null

        adsManager.showAdOnEntry()
        idle()

        // Removed before asserting, since observeForever would otherwise keep the captor attached
        // to the shared model across tests.
        entryAdSequenceFinished.removeObserver(captor)
        assertEquals(true, finished)
    }

    @Test
    fun rewardedVideoReportsFailureAndSetAsCountsNoImpression() {
        adsManager.loadRewardedAd()
        idle()
        assertEquals(RewordedVideoState.NotLoaded, rewarded.getCurrentRewradedVideoState())

        // Showing with nothing loaded must report Failed through videoAdState; the check runs
        // without idling, so the value has to be set within the call.
        rewarded.showRewordedVideoAd(false)
        assertEquals(RewordedVideoUIStates.Failed, rewarded.videoAdState.value)

        adsManager.addBottomSetAs()
        idle()
        adsManager.showAdOnSetAs(AdsManager.AdModuleType.RINGTONE_TYPE)
        idle()
        // Nothing was shown, so neither the daily cap nor the frequency block was used up.
        assertFalse(adsManager.getBlockOnSetAsAdFrequency())
        // The cap reads the same prefs that showAdOnSetAs would write an impression to, so an
        // allowed impression here means none was recorded.
        val cap = AdsCap(AdsCap.AdCapType.SET_AS, { 1 }, prefs)
        assertTrue(cap.checkIfImpressionIsAllowed())
    }
}
