package com.landetor.core.firebase.json.dataclasses

import com.landetor.core.sharedprefs.SharedPrefsManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Caps the impressions of one ad placement per calendar day. The count is kept in preferences,
 * keyed by type, so a new AdsCap (AdsManager builds one per set-as) sees the earlier ones.
 */
class AdsCap(
    val adCapType: AdCapType,
    val maxNumOfImpressions: (AdCapType) -> Int,
    val sharedPrefsManager: SharedPrefsManager
) {

    enum class AdCapType {
        SET_AS,
        ON_RESUME,
        CATEGORY_UNLOCK
    }

    private val countKey = "ADS_CAP_COUNT_${adCapType.name}"
    private val dayKey = "ADS_CAP_DAY_${adCapType.name}"

    private fun today(): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    private fun impressionsToday(): Int {
        val prefs = sharedPrefsManager.getSharedPreferences()
        return if (prefs.getString(dayKey, "") == today()) prefs.getInt(countKey, 0) else 0
    }

    fun checkIfImpressionIsAllowed(): Boolean {
        return impressionsToday() < maxNumOfImpressions(adCapType)
    }

    fun incrementNumberOfImpressions() {
        val count = impressionsToday() + 1
        sharedPrefsManager.getSharedPreferences().edit()
            .putString(dayKey, today())
            .putInt(countKey, count)
            .apply()
    }
}
