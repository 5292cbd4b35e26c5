package com.landetor.core.firebase.json.dataclasses

/**
 * Ids of the categories shown first.
 */
data class FeaturedCats(val featuredCatIDS: List<Long?>)
