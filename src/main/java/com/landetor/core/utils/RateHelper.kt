package com.landetor.core.utils

import android.content.Context
import com.landetor.core.sharedprefs.SharedPrefsManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Decides when to ask the user to rate the app: once per install, after the user has already
 * used a few ringtones.
 */
@Singleton
class RateHelper @Inject constructor(
    val sharedPrefsManager: SharedPrefsManager,
    @ApplicationContext val context: Context
) {

    enum class RateLocation {
        SET_AS
    }

    /**
     * Number of earlier successful set-as actions (Utils' RNGT_SET_AS_ANYTHING_PREFS_KEY) from
     * which the rate dialog may show.
     */
    private val minSetAsBeforeRate = 2

    /**
     * True at most once: the call that returns true marks the rate dialog as fired.
     */
    fun checkRateCondition(context: Context, rateLocation: RateLocation): Boolean {
        if (!Utils.isRateAllowed(context)) return false
        val conditionMet = when (rateLocation) {
            RateLocation.SET_AS -> sharedPrefsManager.getSharedPreferences()
                .getInt("RNGT_SET_AS_ANYTHING_PREFS_KEY", 0) >= minSetAsBeforeRate
        }
        if (conditionMet) Utils.markRateFired(context)
        return conditionMet
    }
}
