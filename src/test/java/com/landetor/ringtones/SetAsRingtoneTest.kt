/*
 * Walks the path to setting a ringtone through the screens. It opens the first ringtone of the
 * first category and checks its credits dialog. It then taps set-as-ringtone while the app may not
 * write system settings. The permissions sheet sends the user to the system's write-settings
 * screen. The test grants that app op, hands the activity a result, waits for the check mark, and
 * compares the bytes behind the default ringtone URI with the file the content server serves.
 */
package com.landetor.ringtones

import android.app.Activity
import android.app.AppOpsManager
import android.media.RingtoneManager
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.landetor.ringtones.ui.fragments.PermissionsFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SetAsRingtoneTest : RingtonesScreensTest() {
    @Test
    fun setAsRingtoneAsksForItsPermissionThenTheSystemHoldsTheDownloadedRingtone() {
        openFirstRingtone()
        idle(200)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.back_button).visibility)
        tap(R.id.credits_button)
        val credits = ShadowDialog.getLatestDialog()
        val creditsText = credits.findViewById<TextView>(android.R.id.message).text.toString()
        // The credits must name the ringtone, the voice tool and the licence; the whole message is
        // passed as the failure text, so a miss shows what the dialog did say.
        listOf("Wake up sleepyhead", "espeak-ng", "CC0 1.0").forEach { assertTrue(creditsText, creditsText.contains(it)) }
        credits.dismiss()

        tap(R.id.set_as_ringtone_wrap)

        val sheet = waitForFragment("permissions sheet") { it is PermissionsFragment } as PermissionsFragment
        val sheetView = sheet.requireView()
        assertEquals(View.VISIBLE, sheetView.findViewById<View>(R.id.permission_settings_wrap).visibility)
        // setUp left WRITE_SETTINGS as errored, so canWrite is false here; in this state the sheet
        // shows its settings section.
        assertFalse(Settings.System.canWrite(context))

        sheetView.findViewById<View>(R.id.settings_permission_allow_btn_rl).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, request.intent.action)
        // The user allows it on the system screen and comes back.
        shadowOf(context.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
        // The app op is granted before the result is delivered, so any check the app makes on
        // return already sees the permission.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)

        waitFor("ringtone check") { activity.findViewById<View>(R.id.ringtone_check)?.visibility == View.VISIBLE }
        val ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE)
        val stored = context.contentResolver.openInputStream(ringtoneUri)!!.use { it.readBytes() }
        // The stored ringtone must equal the served r1011.mp3 byte for byte, so the whole file
        // reached the system's ringtone.
        assertTrue(File("stubs/contentserver/content/audio/r1011.mp3").readBytes().contentEquals(stored))
    }
}
