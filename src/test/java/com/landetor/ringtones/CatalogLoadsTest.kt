package com.landetor.ringtones

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CatalogLoadsTest : RingtonesScreensTest() {
    @Test
    fun catalogLoadsAndShowsItsCategories() {
        startAppAtCategories()

        val list = recycler(R.id.categories_list)
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("Funny Sayings", rowText(list, 0, R.id.category_name))
        assertEquals("Animals", rowText(list, 1, R.id.category_name))
    }
}
