/*
 * Tracks the three permissions the set-as actions need. Each Allow tap becomes a runtime request,
 * the write-settings screen or the app settings screen. After each return (SetupFragmentState,
 * onPermissionResult, onActivityResult), updateStates reads all three grants again into LiveData.
 * Once markSettingsDialogRequired flags a request code, the next Allow tap for that permission
 * opens app settings instead. The companion checks take any Context, so SingleRingtoneViewModel
 * calls them without an instance.
 */
package com.landetor.ringtones.ui.viewmodels

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.landetor.core.download.SetAsType
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.permissions.PermissionsManager

/**
 * State of the permissions sheet: which of the three permissions are granted, and whether the
 * system stopped asking for one (then its Allow button opens the app's settings screen). The
 * Allow buttons of bottom_sheet_permissions_items call the on*AllowClicked functions.
 */
class PermissionsViewModel : ViewModel() {

    private lateinit var permissionsManager: PermissionsManager
    private lateinit var appEventsHelper: AppEventsHelper

    private val _externalStorageAllowed = MutableLiveData<Boolean>()
    val externalStorageAllowed: LiveData<Boolean> = _externalStorageAllowed
    /**
     * Starts false, so the first Allow tap makes a normal runtime request; only
     * markSettingsDialogRequired sets it, and nothing here resets it.
     */
    private val _externalStorageDontShowPermission = MutableLiveData(false)
    val externalStorageDontShowPermission: LiveData<Boolean> = _externalStorageDontShowPermission
    private val _contactsAllowed = MutableLiveData<Boolean>()
    val contactsAllowed: LiveData<Boolean> = _contactsAllowed
    private val _contactsDontShowPermission = MutableLiveData(false)
    val contactsDontShowPermission: LiveData<Boolean> = _contactsDontShowPermission
    /**
     * Write settings has no dont-show flag, because its Allow button always opens the system
     * write-settings screen.
     */
    private val _writeSettingsAllowed = MutableLiveData<Boolean>()
    val writeSettingsAllowed: LiveData<Boolean> = _writeSettingsAllowed

    fun initDependencies(permissionsManager: PermissionsManager, appEventsHelper: AppEventsHelper, activity: FragmentActivity) {
        this.permissionsManager = permissionsManager
        this.appEventsHelper = appEventsHelper
    }

    fun SetupFragmentState(activity: FragmentActivity) {
        updateStates(activity)
    }

    /** Back from the write-settings or app-settings screen. */
    fun onActivityResult(activity: FragmentActivity) {
        updateStates(activity)
    }

    fun onPermissionResult(activity: FragmentActivity) {
        updateStates(activity)
    }

    /** 2000 is the storage request, 2001 the contacts request. */
    fun markSettingsDialogRequired(requestCode: Int) {
        // Any other code, such as 2002 or 2003, is ignored.
        when (requestCode) {
            STORAGE_REQUEST_CODE -> _externalStorageDontShowPermission.value = true
            CONTACTS_REQUEST_CODE -> _contactsDontShowPermission.value = true
        }
    }

    fun checkIfAllRequiredPermissionsAreAllowed(activity: FragmentActivity, type: SetAsType): Boolean =
        allRequiredPermissionsAllowed(activity, type)

    fun onWriteSettingsAllowClicked(fragment: Fragment, activity: FragmentActivity) {
        // The result returns to the fragment with code 2002; the new grant shows only after
        // onActivityResult reads the states again.
        fragment.startActivityForResult(
            Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.packageName)),
            WRITE_SETTINGS_REQUEST_CODE
        )
    }

    fun onStorageAllowClicked(fragment: Fragment, activity: FragmentActivity) {
        // Once flagged, Allow sends the user to app settings, because a runtime request would no
        // longer show a prompt.
        if (_externalStorageDontShowPermission.value == true) openAppSettings(fragment, activity)
        else fragment.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), STORAGE_REQUEST_CODE)
    }

    fun onContactsAllowClicked(fragment: Fragment, activity: FragmentActivity) {
        // Both contact permissions are requested together under 2001, since contactsAllowed needs
        // both of them.
        if (_contactsDontShowPermission.value == true) openAppSettings(fragment, activity)
        else fragment.requestPermissions(
            arrayOf(Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS),
            CONTACTS_REQUEST_CODE
        )
    }

    private fun openAppSettings(fragment: Fragment, activity: FragmentActivity) {
        fragment.startActivityForResult(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName)),
            APP_SETTINGS_REQUEST_CODE
        )
    }

    /**
     * Reads each grant from the system instead of trusting request results, so changes made in
     * settings show up too. The dont-show flags are left as they are.
     */
    private fun updateStates(context: Context) {
        _externalStorageAllowed.value = storageAllowed(context)
        _contactsAllowed.value = contactsAllowed(context)
        _writeSettingsAllowed.value = writeSettingsAllowed(context)
    }

    /**
     * The request codes tell the fragment which request a result belongs to.
     */
    companion object {
        const val STORAGE_REQUEST_CODE = 2000
        const val CONTACTS_REQUEST_CODE = 2001
        const val WRITE_SETTINGS_REQUEST_CODE = 2002
        const val APP_SETTINGS_REQUEST_CODE = 2003

        /** From API 29 on, saving to the shared media collections needs no storage permission. */
        fun storageAllowed(context: Context): Boolean =
            Build.VERSION.SDK_INT >= 29 || granted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        fun contactsAllowed(context: Context): Boolean =
            granted(context, Manifest.permission.WRITE_CONTACTS) && granted(context, Manifest.permission.READ_CONTACTS)

        /**
         * canWrite reports the special write-settings access, which is granted on its own system
         * screen.
         */
        fun writeSettingsAllowed(context: Context): Boolean = Settings.System.canWrite(context)

        /**
         * The rows the sheet shows for each action: ringtone, notification and alarm need write
         * settings and storage, contact needs contacts and storage, download needs storage.
         */
        fun allRequiredPermissionsAllowed(context: Context, type: SetAsType): Boolean = when (type) {
            // Example: RINGTONE on API 30 with write settings granted returns true, because
            // storage counts as allowed from 29 on. On API 28 it also needs
            // WRITE_EXTERNAL_STORAGE.
            SetAsType.RINGTONE, SetAsType.NOTIFICATION, SetAsType.ALARM ->
                writeSettingsAllowed(context) && storageAllowed(context)
            SetAsType.CONTACT -> contactsAllowed(context) && storageAllowed(context)
            // Download needs storage alone; any other type, such as NONE, falls to else and
            // returns true.
            SetAsType.DOWNLOAD -> storageAllowed(context)
            else -> true
        }

        /**
         * Both a denied permission and one never asked for count as not granted.
         */
        private fun granted(context: Context, permission: String): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
