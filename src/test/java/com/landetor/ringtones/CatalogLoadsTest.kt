/*
 * Drives the ringtones app through the RingtonesScreensTest helpers. It starts at the categories
 * list and expects three categories, with the first two names in catalog order. It then twice
 * opens Settings from the header and leaves through Settings' Back button. Each time it checks
 * that the header is shown with the app name and that the activity's Back button is hidden.
 */
package com.landetor.ringtones

import android.view.View
import com.landetor.classes.ui.fragment.SettingsFragment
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

        // Settings, then its Back, twice: back on the list the header shows Settings and the app name again.
        repeat(2) {
            val settingsButton = activity.findViewById<View>(com.landetor.classes.R.id.settings_button)
            // Waits because the header may not be shown yet, both on the first pass and right
            // after returning from Settings.
            waitFor("header of the list") { settingsButton.isShown }
            assertEquals(View.VISIBLE, activity.findViewById<View>(com.landetor.classes.R.id.app_name_label).visibility)
            settingsButton.performClick()
            // Waits until the fragment is resumed, so its view exists before back_button is looked
            // up in it.
            val settings = waitForFragment("settings") { it is SettingsFragment && it.isResumed }
            settings.requireView().findViewById<View>(com.landetor.classes.R.id.back_button).performClick()
            waitFor("categories again") { activity.findViewById<View>(R.id.categories_list)?.isShown == true }
            // Extra idle time lets any delayed header change run before the Back button's
            // visibility is checked.
            idle(200)
            assertEquals(View.GONE, activity.findViewById<View>(R.id.back_button).visibility)
        }
    }
}
