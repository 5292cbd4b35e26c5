package com.landetor.core.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.landetor.core.download.SetAsType
import com.landetor.core.sharedprefs.SharedPrefsManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The permissions the set-as actions need: changing system settings for ringtone, notification
 * and alarm, contacts for a contact's ringtone, and storage (below API 29) for saving a sound.
 * Request codes are the ones PermissionsFragment maps back to a permission.
 */
@Singleton
class PermissionsManager @Inject constructor(
    @ApplicationContext val context: Context,
    val sharedPrefsManager: SharedPrefsManager
) {

    companion object {
        const val EXTERNAL_STORAGE_REQUEST_CODE = 2000
        const val CONTACTS_REQUEST_CODE = 2001
        const val WRITE_SETTINGS_REQUEST_CODE = 2002
        const val NOTIFICATIONS_REQUEST_CODE = 2003

        private const val NOTIFICATION_PERMISSION_ASKED_PREFS_KEY =
            "NOTIFICATION_PERMISSION_ASKED_PREFS_KEY"
        private const val SETTINGS_DIALOG_REQUIRED_PREFS_KEY = "SETTINGS_DIALOG_REQUIRED_"
    }

    private fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun isWriteSettingsAllowed(): Boolean = Settings.System.canWrite(context)

    fun isContactsAllowed(): Boolean =
        isGranted(Manifest.permission.READ_CONTACTS) && isGranted(Manifest.permission.WRITE_CONTACTS)

    /**
     * From API 29 the app writes to the media store without a storage permission.
     */
    fun isExternalStorageAllowed(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    fun checkIfAllRequiredPermissionsAreAllowed(activity: Activity, setAsType: SetAsType): Boolean {
        return when (setAsType) {
            SetAsType.RINGTONE, SetAsType.NOTIFICATION, SetAsType.ALARM ->
                isWriteSettingsAllowed() && isExternalStorageAllowed()
            SetAsType.CONTACT -> isContactsAllowed() && isExternalStorageAllowed()
            SetAsType.DOWNLOAD -> isExternalStorageAllowed()
            SetAsType.NONE -> true
        }
    }

    fun requestExternalStoragePermission(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            EXTERNAL_STORAGE_REQUEST_CODE
        )
    }

    fun requestContactsPermission(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS),
            CONTACTS_REQUEST_CODE
        )
    }

    /**
     * Changing system settings is granted on a system screen, not by a dialog.
     */
    fun openWriteSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
            .setData(Uri.parse("package:" + context.packageName))
        activity.startActivityForResult(intent, WRITE_SETTINGS_REQUEST_CODE)
    }

    /**
     * The app's own settings screen, where a permission denied for good can still be allowed.
     */
    fun openAppSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.parse("package:" + context.packageName))
        activity.startActivityForResult(intent, WRITE_SETTINGS_REQUEST_CODE)
    }

    /**
     * Marks that the permission of this request code was denied with "don't ask again", so only
     * the app settings screen can allow it now.
     */
    fun markSettingsDialogRequired(requestCode: Int) {
        sharedPrefsManager.getSharedPreferences().edit()
            .putBoolean(SETTINGS_DIALOG_REQUIRED_PREFS_KEY + requestCode, true).apply()
    }

    fun isSettingsDialogRequired(requestCode: Int): Boolean =
        sharedPrefsManager.getSharedPreferences()
            .getBoolean(SETTINGS_DIALOG_REQUIRED_PREFS_KEY + requestCode, false)

    /**
     * From API 33 notifications need a runtime permission. It is asked once per install.
     */
    fun requestNotificationPermissionIfRequired(activity: AppCompatActivity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        if (isGranted(Manifest.permission.POST_NOTIFICATIONS)) return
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
