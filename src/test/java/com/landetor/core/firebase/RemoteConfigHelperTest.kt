/*
 * Checks RemoteConfigHelper under Robolectric with two cases. In the first, an activity is set on
 * AdsManager, the fetch is started, and the main looper is drained so posted work runs; each
 * getter must then return the in-app default values. In the second, AdsManager.activity is left
 * unset, and fetchFinished must never receive a value. tearDown clears AdsManager.activity so one
 * test's activity cannot carry into the next.
 */
package com.landetor.core.firebase

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.landetor.core.ads.AdsManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigHelperTest {

    @After
    fun tearDown() {
        // AdsManager.activity is reached through the class, so it outlives a test. Clearing it
        // keeps the no-activity test meaningful whatever order the tests run in.
        AdsManager.activity = null
    }

    @Test
    fun inAppDefaultsReachTheGettersOnceTheFetchFinishes() {
        val helper = RemoteConfigHelper(ApplicationProvider.getApplicationContext())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdsManager.activity = activity

        helper.initRemoteConfig(activity)
        // Runs everything posted to the main looper, so the fetch's completion has been delivered
        // before fetchFinished and the getters are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, helper.fetchFinished.value)
        assertEquals(200, helper.getMaxCacheValue())
        assertEquals(1, helper.getInAppNotificationDesign())
        assertTrue(helper.isRevokeGdprSettingsBtnRequired())
        assertFalse(helper.isWhiteScreenOnStartNeedToShow())
        assertEquals(RemoteConfigHelper.InAppType.SUBSCRIPTION, helper.getInAppType())
        assertEquals(RemoteConfigHelper.SubscriptionLayerType.MIDDLE, helper.getSubsMonthlyLayer())
        val setAs = helper.getAdsOnSetAsConfiguration()
        assertTrue(setAs.isEnabled)
        assertEquals(10, setAs.capping)
        assertEquals("on_set_as_native", setAs.adIDS.native)
        // Only the positions are compared, so this checks one ad slot at position 3 and ignores
        // the slot's other fields.
        assertEquals(listOf(3), helper.getAdsCategoryListConfiguration().adIDS.map { it.position })
        assertEquals(listOf(103L), helper.getPremiumCats().premiumCatIDS)
        assertEquals(listOf(24.0, 72.0), helper.getPromoNotifPeriodsConfiguration().promoPeriods.map { it.start_time })
    }

    @Test
    fun withoutAnActivityNoFetchRunsAndNothingIsPosted() {
        val helper = RemoteConfigHelper(ApplicationProvider.getApplicationContext())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        helper.initRemoteConfig(activity)
        shadowOf(Looper.getMainLooper()).idle()

        // Expects null, not false: fetchFinished was never assigned, and that is how this test
        // tells that no fetch ran.
        assertEquals(null, helper.fetchFinished.value)
    }
}
