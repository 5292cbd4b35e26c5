/*
 * Checks UtilsSubscriptions over a SharedPrefsManager on the application context. Each
 * subscription state is stored as text under CURRENT_SUBS_STATE_PREFS_KEY. A state's dialog flag
 * starts unset, stays set when the same state is set again, and is due again once the state comes
 * back after other states. The recovered dialog is due only when the stored leave time lies at
 * least MIN_TIME_AWAY_FOR_RECOVERED_DIALOG in the past.
 */
package com.landetor.core.inapp

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.landetor.core.inapp.UtilsSubscriptions.SubscriptionState
import com.landetor.core.sharedprefs.SharedPrefsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UtilsSubscriptionsTest {
    /**
     * JUnit builds a new test object for each test, so both fields are rebuilt for every test over
     * the application context.
     */
    private val prefs = SharedPrefsManager(ApplicationProvider.getApplicationContext())
    private val subscriptions = UtilsSubscriptions(prefs)

    @Test
    fun eachStateShowsItsDialogOncePerOccurrence() {
        // Pairs each state with its own shown-getter and shown-setter so one loop checks all four.
        // mapOf keeps insertion order, so the states run canceled, recovered, grace period, then
        // on hold, and canceled is not the current state when the check after the loop sets it.
        val flags = mapOf<SubscriptionState, Pair<() -> Boolean, () -> Unit>>(
            SubscriptionState.SUBSCRIPTION_CANCELED to
                (subscriptions::isSubscriptionCancelShown to subscriptions::setSubscriptionCancelDialogShown),
            SubscriptionState.SUBSCRIPTION_RECOVERED to
                (subscriptions::isSubscriptionRecoveresShown to subscriptions::setSubscriptionRecoveredDialogShown),
            SubscriptionState.SUBSCRIPTION_IN_GRACE_PERIOD to
                (subscriptions::isSubscriptionGracePeriodShown to subscriptions::setSubscriptionGracePeriodDialogShown),
            SubscriptionState.SUBSCRIPTION_ON_HOLD to
                (subscriptions::isSubscriptionOnHoldShown to subscriptions::setSubscriptionOnHoldDialogShown)
        )
        for ((state, flag) in flags) {
            subscriptions.setSubscriptionState(state)
            // MainActivity compares the stored text with value.toString().
            assertEquals(state.value.toString(), prefs.sharedPreferences.getString("CURRENT_SUBS_STATE_PREFS_KEY", ""))
            assertFalse(flag.first())
            flag.second()
            assertTrue(flag.first())
            // A second set of the same state counts as the same occurrence, so the flag must
            // survive it.
            subscriptions.setSubscriptionState(state)
            assertTrue(flag.first())
        }
        // Canceled again after other states is a new occurrence: its dialog is due once more.
        subscriptions.setSubscriptionState(SubscriptionState.SUBSCRIPTION_CANCELED)
        assertFalse(subscriptions.isSubscriptionCancelShown())
    }

    @Test
    fun recoveredDialogWaitsForAReturnAfterTimeAway() {
        // The leave time is now, so no time has passed and the recovered dialog is not yet due.
        subscriptions.setTimeWhenUserLeaveTheApp()
        assertFalse(subscriptions.isTimeForShowingSubscriptionRecoveredDialog())

        // Backdates the leave time by exactly the minimum, so the elapsed time at the next check
        // is at least MIN_TIME_AWAY_FOR_RECOVERED_DIALOG. That must be enough for the dialog to be
        // due.
        prefs.sharedPreferences.edit().putLong(
            UtilsSubscriptions.TIME_WHEN_USER_LEFT_THE_APP_PREFS_KEY,
            System.currentTimeMillis() - UtilsSubscriptions.MIN_TIME_AWAY_FOR_RECOVERED_DIALOG
        ).apply()
        assertTrue(subscriptions.isTimeForShowingSubscriptionRecoveredDialog())
    }
}
