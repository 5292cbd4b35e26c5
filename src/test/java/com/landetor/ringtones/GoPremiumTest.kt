/*
 * Opens the premium offer from the bottom navigation and waits for the store's prices. It checks
 * that the highlight follows the chosen plan, then taps buy. The user must stay non-premium, with
 * the offer and its bottom-navigation entry still shown. The phone's Back must then return to the
 * categories list without finishing the activity.
 */
package com.landetor.ringtones

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.landetor.common.databinding.ViewGoProV1Binding
import com.landetor.ringtones.ui.fragments.GoProFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoPremiumTest : RingtonesScreensTest() {
    @Test
    fun goPremiumStaysUnpaid() {
        startAppAtCategories()
        tap(R.id.go_pro_nav_graph)
        val premium = waitForFragment("premium screen") { it is GoProFragment && it.view != null }
        // The offer view is reached through its data binding, which exposes each price and plan
        // view by name.
        val offer = DataBindingUtil.getBinding<ViewGoProV1Binding>(premium.requireView())!!
        // The store's prices of the default layers' subscriptions and of the full app.
        waitFor("prices") { offer.priceDurable.text.isNotEmpty() }
        assertEquals("$1.99", offer.monthlyPrice.text.toString())
        assertEquals("$14.99", offer.yearlyPrice.text.toString())
        assertEquals("$24.99", offer.priceDurable.text.toString())
        // The highlight sits behind the selected plan: Yearly at opening, then Monthly once tapped.
        idle(200)
        assertEquals(offer.yearly.left, offer.activeBg.left)
        offer.monthly.performClick()
        idle(200)
        assertEquals(offer.monthly.left, offer.activeBg.left)
        // Guards the checks above: if both plans sat at the same left edge, the highlight
        // comparisons would prove nothing.
        assertNotEquals(offer.monthly.left, offer.yearly.left)

        offer.selectedSubCta.performClick()
        idle(1000)

        // assertNotEquals(true, …) accepts both false and null, so the test passes whether or not
        // isUserPremium has produced a value.
        assertNotEquals(true, dependencies().inAppHelper().isUserPremium().value)
        assertTrue(offer.selectedSubCta.isShown)
        val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertTrue(bottomNavigation.menu.findItem(R.id.go_pro_nav_graph).isVisible)

        // The phone's Back leaves the offer for the categories list; the app stays open.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("categories") { activity.findViewById<View>(R.id.categories_list)?.isShown == true }
        assertFalse(activity.isFinishing)
    }
}
