/*
 * Shows a bottom sheet that asks for the permissions a "set as" action needs, reacts as the user
 * grants them, and hands the action back once everything required is allowed. The action name
 * comes from the "setAsAction" argument and decides which permission rows are visible.
 * Dependencies are fetched in onAttach, the view model is built in onViewCreated, and then the
 * fragment observes the view model's permission values. Each observer updates its row and calls
 * PermissionStateChanged, which posts a fragment result and pops the back stack once all required
 * permissions are allowed. Permission and activity results are passed back to the view model so it
 * can check the state again, and closing the sheet early logs an analytics event.
 */
package com.landetor.ringtones.ui.fragments

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.landetor.classes.di.DynamicModuleDependencies
import com.landetor.common.ui.extensions.observe
import com.landetor.core.download.SetAsType
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.navigation.NavigationState
import com.landetor.core.navigation.NavigationStateManager
import com.landetor.core.permissions.PermissionsManager
import com.landetor.ringtones.R
import com.landetor.ringtones.databinding.BottomSheetPermissionsItemsBinding
import com.landetor.ringtones.ui.viewmodels.PermissionsViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.EntryPoints
import timber.log.Timber

class PermissionsFragment : BottomSheetDialogFragment() {
    /**
     * Set in onAttach and passed into the view model in initDataBinding, so it must be assigned
     * before onViewCreated runs.
     */
    lateinit var permissionsManager: PermissionsManager
    lateinit var viewBinding: BottomSheetPermissionsItemsBinding
    lateinit var viewModel: PermissionsViewModel
    /**
     * Guards GoBackToSingleFrag so it runs once per view, even though all three permission
     * observers call PermissionStateChanged and each can find everything allowed.
     */
    var goBackToSingleAllowed = true
    /**
     * Read by onDismiss to tell a sheet closed after success from one the user closed early.
     */
    var allPermissionsAccepted = false
    lateinit var appEventsHelper: AppEventsHelper

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DataBindingUtil.inflate(
            inflater, R.layout.bottom_sheet_permissions_items,
            container, false
        )
        // Lets bound values in the layout follow the view's lifecycle, so updates stop when the
        // view is destroyed.
        viewBinding.lifecycleOwner = viewLifecycleOwner
        return viewBinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreateView and onViewCreated, so the lateinit managers exist when
        // initDataBinding passes them to the view model.
        onInitDependencyInjection()
    }

    fun onInitDependencyInjection() {
        // Dependencies come from a Hilt entry point on the application instead of field injection,
        // so they are assigned by hand here.
        val hiltEntryPoint = EntryPoints.get(
            requireActivity().application,
            DynamicModuleDependencies::class.java
        )
        appEventsHelper = hiltEntryPoint.appEventsHelper()
        permissionsManager = hiltEntryPoint.permissionsManager()
    }

    fun initDataBinding() {
        // The view model is scoped to this fragment, and initDependencies runs on every view
        // creation, before SetupFragmentState uses the managers.
        viewModel = viewModels<PermissionsViewModel>().value.apply {
            initDependencies(permissionsManager, appEventsHelper, requireActivity())
        }
        viewBinding.viewModel = viewModel
        viewBinding.fragment = this
        viewBinding.activity = requireActivity()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.tag(PermissionsFragment::class.java.name)

        // Must come before SetupPermissionsFragForAction, which calls into viewModel; calling it
        // in the other order would hit an uninitialized lateinit.
        initDataBinding()
        // postValue hands the value to the main thread later rather than setting it right away.
        NavigationStateManager.navigationState.postValue(NavigationState.BackWithCredits)
        // Resets the one-shot guard so a recreated view can return to the caller again.
        goBackToSingleAllowed = true
        SetupPermissionsFragForAction()

        observe(viewModel.externalStorageAllowed, ::WriteExternalStorageAllowed)
        observe(
            viewModel.externalStorageDontShowPermission,
            ::ExternalStorageDontShowPermission
        )
        observe(viewModel.contactsAllowed, ::ReadWriteContactsAllowed)
        observe(viewModel.contactsDontShowPermission, ::ContactsDontShowPermission)
        observe(viewModel.writeSettingsAllowed, ::WriteSettingsAllowed)

        // When the sheet appears, its peek height is set to its measured height so it opens at
        // full height instead of partly collapsed; the request on the grandparent applies the new
        // height.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(com.landetor.core.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                bottomSheetDialog.behavior.peekHeight = bottomSheet.height
                bottomSheet.parent.parent.requestLayout()
            }
        }
    }

    /**
     * The tap hint appears only when the view model reports that the contacts prompt will no
     * longer be shown.
     */
    private fun ContactsDontShowPermission(dontShowPermission: Boolean) {
        viewBinding.contactTapAllowTxt.visibility =
            if (dontShowPermission) View.VISIBLE else View.GONE
    }

    private fun ExternalStorageDontShowPermission(dontShowPermission: Boolean) {
        viewBinding.storageTapAllowTxt.visibility =
            if (dontShowPermission) View.VISIBLE else View.GONE
    }

    /**
     * Unlike the contacts and storage rows, the settings row uses GONE, so a hidden row takes up
     * no space.
     */
    private fun WriteSettingsAllowed(permissionAllowed: Boolean) {
        viewBinding.settingsPermissionAllowedRl.visibility =
            if (permissionAllowed) View.VISIBLE else View.GONE
        viewBinding.settingsPermissionAllowBtnRl.visibility =
            if (permissionAllowed) View.GONE else View.VISIBLE
        if (permissionAllowed)
            viewBinding.permissionSettingsWrap.visibility = View.GONE
        PermissionStateChanged()
    }

    /**
     * INVISIBLE keeps each row's space in the layout, so swapping the allowed and button views
     * does not shift the rows below.
     */
    private fun ReadWriteContactsAllowed(permissionAllowed: Boolean) {
        viewBinding.contactPermissionAllowedRl.visibility =
            if (permissionAllowed) View.VISIBLE else View.INVISIBLE
        viewBinding.contactPermissionAllowBtnRl.visibility =
            if (permissionAllowed) View.INVISIBLE else View.VISIBLE
        if (permissionAllowed)
            viewBinding.permissionContactsWrap.visibility = View.GONE
        PermissionStateChanged()
    }

    private fun WriteExternalStorageAllowed(permissionAllowed: Boolean) {
        viewBinding.exStoragePermissionAllowedRl.visibility =
            if (permissionAllowed) View.VISIBLE else View.INVISIBLE
        viewBinding.exStoragePermissionAllowBtnRl.visibility =
            if (permissionAllowed) View.INVISIBLE else View.VISIBLE
        if (permissionAllowed)
            viewBinding.permissionExStorageWrap.visibility = View.GONE
        PermissionStateChanged()
    }

    /**
     * Falls back to RINGTONE when the key is missing or there are no arguments at all, which the
     * elvis covers.
     */
    fun returnSetAsAction(): String {
        return arguments?.getString(
            "setAsAction",
            SetAsType.RINGTONE.toString()
        ) ?: SetAsType.RINGTONE.toString()
    }

    /**
     * Hides all three rows first and then shows only those the action needs. For example, CONTACT
     * shows the contacts and storage rows. valueOf throws IllegalArgumentException for a name that
     * is not a SetAsType constant.
     */
    fun SetupPermissionsFragForAction() {
        viewBinding.permissionSettingsWrap.visibility = View.GONE
        viewBinding.permissionExStorageWrap.visibility = View.GONE
        viewBinding.permissionContactsWrap.visibility = View.GONE

        // depending on the set-as action that led to the Permissions Fragment some permission dialogues are shown
        // For setAsRingtone & setAsNotification: storage access allowed and write permission request
        // For setAsContact: storage access allowed and read/write contact permission request
        // For setAsAlarm: storage access allowed and write permission request
        when (SetAsType.valueOf(returnSetAsAction())) {
            SetAsType.RINGTONE -> {
                viewBinding.permissionSettingsWrap.visibility = View.VISIBLE
                viewBinding.permissionExStorageWrap.visibility = View.VISIBLE
            }

            SetAsType.NOTIFICATION -> {
                viewBinding.permissionSettingsWrap.visibility = View.VISIBLE
                viewBinding.permissionExStorageWrap.visibility = View.VISIBLE
            }

            SetAsType.CONTACT -> {
                viewBinding.permissionContactsWrap.visibility = View.VISIBLE
                viewBinding.permissionExStorageWrap.visibility = View.VISIBLE
            }

            SetAsType.ALARM -> {
                viewBinding.permissionSettingsWrap.visibility = View.VISIBLE
                viewBinding.permissionExStorageWrap.visibility = View.VISIBLE
            }

            SetAsType.DOWNLOAD -> {
                viewBinding.permissionExStorageWrap.visibility = View.VISIBLE
            }

            else -> {}
        }

        // On API 29 and up the storage row is always hidden, so DOWNLOAD shows no row at all
        // there.
        if (Build.VERSION.SDK_INT >= 29) {
            viewBinding.permissionExStorageWrap.visibility = View.GONE
        }
        // Runs after the rows are chosen, so the observer updates it starts apply to the rows that
        // are actually shown.
        viewModel.SetupFragmentState(requireActivity())
    }

    // Re-checks the permission state when returning from another activity
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The request and result codes are ignored; every return triggers a full re-check.
        viewModel.onActivityResult(requireActivity())
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Timber.v("onRequestPermissionsResult called ")

        // Only the storage and contacts request codes map to one permission that can be checked
        // for the never-ask-again state.
        val exactPermissionRequested: String? = when (requestCode) {
            PermissionsViewModel.STORAGE_REQUEST_CODE -> {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            }
            PermissionsViewModel.CONTACTS_REQUEST_CODE -> {
                Manifest.permission.WRITE_CONTACTS
            }
            else -> {
                // other request codes don't map to a single permission
                null
            }
        }

        exactPermissionRequested?.let {
            // This runs before onPermissionResult, so the flag is already set when the view model
            // recomputes its state.
            if (!shouldShowRequestPermissionRationale(it)) {
                //this permission was set to never show again
                //so the user has to be sent to the app settings
                viewModel.markSettingsDialogRequired(requestCode)
            }
        }
        viewModel.onPermissionResult(requireActivity())
    }

    /**
     * Reached from every permission observer, so it can run several times in a row.
     */
    fun PermissionStateChanged() {
        // Once all the required permissions for this fragment are accepted on some way (on activityResult of on permissionResult)
        // We can trigger the action and route back to the initialising fragment
        if (viewModel.checkIfAllRequiredPermissionsAreAllowed(
                requireActivity(),
                SetAsType.valueOf(returnSetAsAction())
            )
        ) {
            // The flag is cleared after navigating, so later observer calls with everything
            // allowed do nothing.
            if (goBackToSingleAllowed) {
                GoBackToSingleFrag()
                goBackToSingleAllowed = false
            }
        }
    }

    fun GoBackToSingleFrag() {
        // Set before the pop, so onDismiss, which runs as the dialog leaves, skips the early-close
        // event.
        allPermissionsAccepted = true
        val controller = findNavController()
        // The listener registered under "requestKey" receives the action name under
        // "autoSetAction", for example "RINGTONE", so it can carry out that action.
        setFragmentResult(
            "requestKey",
            bundleOf("autoSetAction" to returnSetAsAction())
        )
        controller.popBackStack()
    }

    /**
     * Logs the close event only when the sheet is swiped away or closed before all permissions
     * were accepted.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (!allPermissionsAccepted) {
            appEventsHelper.logEvent(
                listOf(AppEventsHelper.AnalyticsType.Firebase),
                false, "permissions_screen_X_click"
            )
        }
        super.onDismiss(dialog)
    }

}
