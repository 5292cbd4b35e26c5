package com.landetor.core.firebase.json.dataclasses

// Ad unit ids of the remote-config ad placements (Gson targets). Kotlin, because one field is
// named "native", a Java keyword.

class AdsOnStartIDS(val interstitial: String? = null, val native: String? = null)

class AdsOnSetAsIDS(val interstitial: String? = null, val native: String? = null)

class AdsOnBottomScreenIDS(val banner: String? = null, val native: String? = null)

class AdsOnResumeIDS(val appOpen: String? = null)

class AdsOnCategoryUnlockIDS(val rewarded_ringtones: String? = null)

/**
 * A native ad in a list: its unit id and the list position it takes.
 */
class AdsListItem(val adID: String? = null, val position: Int = 0)
