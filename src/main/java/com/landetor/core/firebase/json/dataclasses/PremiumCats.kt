package com.landetor.core.firebase.json.dataclasses

/**
 * Ids of the categories that are locked for free users.
 */
data class PremiumCats(val premiumCatIDS: List<Long?>)
