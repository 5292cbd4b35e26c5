/*
 * Checks that a Utils built by UtilsModule writes through SharedPrefsManager into the file the
 * static Utils readers use, so instance writes and static reads agree. A second Utils over a new
 * SharedPrefsManager must read the same values. setTimeOfFirstEntry must write TIME_OF_FIRST_ENTRY
 * on the first app entry and leave it unchanged on a later one.
 */
package com.landetor.core.utils

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.landetor.core.di.hilt.utils.UtilsModule
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.sharedprefs.SharedPrefsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UtilsPrefsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = SharedPrefsManager(context)
    private val utils = UtilsModule().provideUtils(prefs, context, AppEventsHelper(prefs, context))

    @Test
    fun whatUtilsWritesThroughSharedPrefsManagerItReadsBack() {
        // Written through SharedPrefsManager, read from the package-named file directly.
        assertFalse(Utils.isUserPremium(context))
        utils.setUserIsPremium(true)
        assertTrue(Utils.isUserPremium(context))

        utils.storeLastActiveModule(LastActiveModule.CLASSICAL_MUSIC)
        assertEquals(LastActiveModule.CLASSICAL_MUSIC, utils.returnLastActiveModule())

        utils.storeNumOfRngtSetAlarm()
        utils.storeNumOfRngtSetAlarm()
        // Two calls give 2, so each call adds one to a count that starts at zero.
        assertEquals(2, utils.returnNumOfRngtSetAlarm())

        // A fresh instance over the same file sees the same values.
        val again = UtilsModule().provideUtils(SharedPrefsManager(context), context, AppEventsHelper(prefs, context))
        assertEquals(LastActiveModule.CLASSICAL_MUSIC, again.returnLastActiveModule())
    }

    @Test
    fun firstEntryTimeIsStoredOnlyOnTheFirstEntry() {
        // The entry count is raised before each setTimeOfFirstEntry call, which makes this the
        // first entry and the later call the second.
        Utils.incrementAppEntryNum(context)
        utils.setTimeOfFirstEntry(context)
        // Read straight from the package-named file with -1 as the default for a missing key, so a
        // value above 0 shows a time was written.
        val stored = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            .getLong("TIME_OF_FIRST_ENTRY", -1)
        assertTrue(stored > 0)

        Utils.incrementAppEntryNum(context)
        // The short sleep means a rewrite on the second entry would store a different time and
        // fail the equality below.
        Thread.sleep(5)
        utils.setTimeOfFirstEntry(context)
        assertEquals(
            stored,
            context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).getLong("TIME_OF_FIRST_ENTRY", -1)
        )
    }
}
