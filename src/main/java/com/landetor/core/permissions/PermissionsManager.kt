package com.landetor.core.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.landetor.core.sharedprefs.SharedPrefsManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Runtime permissions the app asks for outside the set-as permission sheet.
 */
@Singleton
class PermissionsManager @Inject constructor(
    @ApplicationContext val context: Context,
    val sharedPrefsManager: SharedPrefsManager
) {

    companion object {
        const val NOTIFICATIONS_REQUEST_CODE = 2004

        private const val NOTIFICATION_PERMISSION_ASKED_PREFS_KEY =
            "NOTIFICATION_PERMISSION_ASKED_PREFS_KEY"
    }

    /**
     * From API 33 posting notifications needs a runtime permission. It is asked once per install;
     * after that the user can still allow it in the system settings.
     */
    fun requestNotificationPermissionIfRequired(activity: AppCompatActivity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        ) return
        val prefs = sharedPrefsManager.getSharedPreferences()
        if (prefs.getBoolean(NOTIFICATION_PERMISSION_ASKED_PREFS_KEY, false)) return
        prefs.edit().putBoolean(NOTIFICATION_PERMISSION_ASKED_PREFS_KEY, true).apply()
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            NOTIFICATIONS_REQUEST_CODE
        )
    }
}
