package com.landetor.core.inapp

import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.core.sharedprefs.SharedPrefsManager
import com.android.billingclient.api.Purchase
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The subscription's state as the last billing check found it, and whether each state's dialog
 * was shown. MainActivity reads the state from CURRENT_SUBS_STATE_PREFS_KEY.
 */
@Singleton
class UtilsSubscriptions @Inject constructor(private val sharedPrefsManager: SharedPrefsManager) {

    enum class SubscriptionState(val value: Int) {
        SUBSCRIPTION_CANCELED(1),
        SUBSCRIPTION_RECOVERED(2),
        SUBSCRIPTION_IN_GRACE_PERIOD(3),
        SUBSCRIPTION_ON_HOLD(4)
    }

    companion object {
        const val CURRENT_SUBS_STATE_PREFS_KEY = "CURRENT_SUBS_STATE_PREFS_KEY"
        const val CURRENT_SUBS_ID_PREFS_KEY = "CURRENT_SUBS_ID_PREFS_KEY"
        const val CURRENT_SUBS_PURCHASE_TIME_PREFS_KEY = "CURRENT_SUBS_PURCHASE_TIME_PREFS_KEY"
        const val TIME_WHEN_USER_LEFT_THE_APP_PREFS_KEY = "TIME_WHEN_USER_LEFT_THE_APP_PREFS_KEY"

        // The recovered dialog waits for a return after at least this long away, not a quick
        // restart.
        val MIN_TIME_AWAY_FOR_RECOVERED_DIALOG = TimeUnit.MINUTES.toMillis(1)

        private fun shownKey(state: SubscriptionState) = "${state.name}_DIALOG_SHOWN_PREFS_KEY"
    }

    private val prefs get() = sharedPrefsManager.getSharedPreferences()

    private fun isShown(state: SubscriptionState) = prefs.getBoolean(shownKey(state), false)

    private fun setShown(state: SubscriptionState) {
        prefs.edit().putBoolean(shownKey(state), true).apply()
    }

    fun isSubscriptionCancelShown() = isShown(SubscriptionState.SUBSCRIPTION_CANCELED)
    fun setSubscriptionCancelDialogShown() = setShown(SubscriptionState.SUBSCRIPTION_CANCELED)
    fun isSubscriptionRecoveresShown() = isShown(SubscriptionState.SUBSCRIPTION_RECOVERED)
    fun setSubscriptionRecoveredDialogShown() = setShown(SubscriptionState.SUBSCRIPTION_RECOVERED)
    fun isSubscriptionGracePeriodShown() = isShown(SubscriptionState.SUBSCRIPTION_IN_GRACE_PERIOD)
    fun setSubscriptionGracePeriodDialogShown() = setShown(SubscriptionState.SUBSCRIPTION_IN_GRACE_PERIOD)
    fun isSubscriptionOnHoldShown() = isShown(SubscriptionState.SUBSCRIPTION_ON_HOLD)
    fun setSubscriptionOnHoldDialogShown() = setShown(SubscriptionState.SUBSCRIPTION_ON_HOLD)

    fun getSubscriptionState(): SubscriptionState? {
        val stored = prefs.getString(CURRENT_SUBS_STATE_PREFS_KEY, "")
        return SubscriptionState.values().firstOrNull { it.value.toString() == stored }
    }

    /**
     * A state that differs from the stored one is a new event, so its dialog is shown once again.
     */
    fun setSubscriptionState(state: SubscriptionState?) {
        if (state == getSubscriptionState()) return
        val editor = prefs.edit().putString(CURRENT_SUBS_STATE_PREFS_KEY, state?.value?.toString() ?: "")
        if (state != null) editor.putBoolean(shownKey(state), false)
        editor.apply()
    }

    /**
     * Derives the state from the store's answer: the paid subscription it returned, or null.
     * A subscription that stops renewing is canceled; one that renews again after a problem is
     * recovered; a renewing one the store no longer returns is on hold, and a canceled one that
     * is gone has ended. A grace period is not visible to the app, only to the store.
     */
    fun onSubscriptionChecked(subscription: Purchase?) {
        val state = getSubscriptionState()
        if (subscription != null) {
            prefs.edit()
                .putString(CURRENT_SUBS_ID_PREFS_KEY, subscription.skus.first())
                .putLong(CURRENT_SUBS_PURCHASE_TIME_PREFS_KEY, subscription.purchaseTime)
                .apply()
            if (!subscription.isAutoRenewing) setSubscriptionState(SubscriptionState.SUBSCRIPTION_CANCELED)
            else if (state != null && state != SubscriptionState.SUBSCRIPTION_RECOVERED)
                setSubscriptionState(SubscriptionState.SUBSCRIPTION_RECOVERED)
        } else if (prefs.contains(CURRENT_SUBS_ID_PREFS_KEY)) {
            if (state == SubscriptionState.SUBSCRIPTION_CANCELED) {
                prefs.edit().remove(CURRENT_SUBS_ID_PREFS_KEY).remove(CURRENT_SUBS_PURCHASE_TIME_PREFS_KEY).apply()
                setSubscriptionState(null)
            } else {
                setSubscriptionState(SubscriptionState.SUBSCRIPTION_ON_HOLD)
            }
        }
    }

    fun setTimeWhenUserLeaveTheApp() {
        prefs.edit().putLong(TIME_WHEN_USER_LEFT_THE_APP_PREFS_KEY, System.currentTimeMillis()).apply()
    }

    fun isTimeForShowingSubscriptionRecoveredDialog(): Boolean {
        val leftAt = prefs.getLong(TIME_WHEN_USER_LEFT_THE_APP_PREFS_KEY, 0)
        return System.currentTimeMillis() - leftAt >= MIN_TIME_AWAY_FOR_RECOVERED_DIALOG
    }

    /**
     * The end of the current period: the purchase time plus whole months (or years, for the
     * yearly subscription) until past now. Empty when no subscription was stored.
     */
    fun getSubscriptionRenewingDate(subsId: String): String {
        val purchaseTime = prefs.getLong(CURRENT_SUBS_PURCHASE_TIME_PREFS_KEY, 0)
        if (purchaseTime == 0L) return ""
        val periodField =
            if (InAppHelper.InAppProduct.YEARLY_SUBSCRIPTION.matches(subsId)) Calendar.YEAR else Calendar.MONTH
        val end = Calendar.getInstance().apply { timeInMillis = purchaseTime }
        val now = System.currentTimeMillis()
        while (end.timeInMillis <= now) end.add(periodField, 1)
        return DateFormat.getDateInstance(DateFormat.LONG).format(Date(end.timeInMillis))
    }
}
