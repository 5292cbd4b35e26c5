package com.landetor.ringtones

import android.view.View
import android.widget.SearchView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest : RingtonesScreensTest() {
    @Test
    fun searchShowsResultsOrTheNoResultsState() {
        startAppAtCategories()
        tap(R.id.search_nav_graph)
        // 300 ms after it opens the screen collapses and re-expands its bar, which clears any text
        // typed before and gives the bar focus: type only once it has focus.
        waitFor("search screen") { activity.findViewById<View>(R.id.search_view)?.hasFocus() == true }
        val searchView = activity.findViewById<SearchView>(R.id.search_view)

        searchView.setQuery("moo", false)
        waitFor("results") { activity.findViewById<View>(R.id.search_results_found_results).visibility == View.VISIBLE }
        val results = recycler(R.id.search_results_recycler_view)
        val names = (0 until results.adapter!!.itemCount).mapNotNull { rowTextOrNull(results, it, R.id.ringtone_name) }
        assertEquals(listOf("The cow says moo"), names)

        searchView.setQuery("zzzz", false)
        waitFor("no results") { activity.findViewById<View>(R.id.search_results_no_results).visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.search_results_found_results).visibility)
    }
}
