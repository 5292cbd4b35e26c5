/*
 * Builds the settings screen by pulling shared services from the application's Hilt entry point,
 * handing two of them to a fragment-scoped SettingsViewModel and binding it, then wiring labels
 * and click handlers in onViewCreated. onInitDependencyInjection must run before onInitDataBinding
 * and onViewCreated, since the lateinit fields are read there. Cache clearing is only requested
 * through an activity-wide communication model, and the label is refreshed when the shared
 * UserSettings.clearCacheRefresher flag turns true. Consent handling shares
 * BaseApplication.consentForm with the rest of the app.
 */
package com.landetor.classes.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.landetor.classes.BaseApplication
import com.landetor.classes.R
import com.landetor.classes.databinding.FragmentSettingsBinding
import com.landetor.classes.di.DynamicModuleDependencies
import com.landetor.classes.ui.viewmodel.SettingsViewModel
import com.landetor.common.ui.base.BaseFragment
import com.landetor.common.ui.communication.viewevents.NavigationUserEvents
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.common.ui.extensions.observe
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.navigation.NavigationState
import com.landetor.core.navigation.NavigationStateManager
import com.landetor.core.usersettings.UserSettings
import com.landetor.core.utils.Utils
import com.google.android.ump.UserMessagingPlatform
import dagger.hilt.EntryPoints
import timber.log.Timber

class SettingsFragment : BaseFragment<FragmentSettingsBinding, SettingsViewModel>(R.layout.fragment_settings) {

    init {
        Timber.v("${SettingsFragment::class.java.name}")
    }

    /**
     * Scoped to the host activity, so fragments of the same activity share this instance; it
     * carries navigation events out of this screen.
     */
    private val communicationModel: InterFragmentCommunicationModel by activityViewModels()

    lateinit var userSettings: UserSettings
    lateinit var utils: Utils
    lateinit var remoteConfigHelper: RemoteConfigHelper

    override fun onInitDependencyInjection() {
        // Until these three assignments run, reading any of the lateinit fields throws
        // UninitializedPropertyAccessException.
        val dependencies = EntryPoints.get(requireActivity().application, DynamicModuleDependencies::class.java)
        userSettings = dependencies.userSettings()
        utils = dependencies.utils()
        remoteConfigHelper = dependencies.remoteConfigHelper()
    }

    override fun onInitDataBinding() {
        // The delegate is scoped to this fragment and is resolved on its first access on the next
        // line.
        val viewModel: SettingsViewModel by viewModels()
        viewModel.initDependencies(userSettings, utils)
        this.viewModel = viewModel
        viewBinding.viewModel = this.viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // postValue delivers on the main thread later, so the host sees the
        // back-button-without-settings state after this method returns.
        NavigationStateManager.navigationState.postValue(NavigationState.BackButtonNoSettings)

        // Seeds the selection from the stored theme so the observer below sets the label on first
        // show.
        viewModel.userThemeSelection.postValue(UserSettings.GetUserActiveTheme(requireContext()))

        viewBinding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        // Set before the listener is attached, so the initial state does not call setNotifsOn.
        viewBinding.notifSwitch.isChecked = viewModel.areNotifsOn()
        viewBinding.notifSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setNotifsOn(isChecked)
            // Reads the value back after the change, so the switch shows what areNotifsOn reports
            // rather than just the tap.
            viewBinding.notifSwitch.isChecked = viewModel.areNotifsOn()
        }

        // A true value recomputes the cache size label; false leaves it as it is.
        observe(UserSettings.clearCacheRefresher) {
            refreshClearCacheLabel(it)
            // Resets the flag after a handled true, so a redelivered value after the view is
            // recreated is false and refreshClearCacheLabel does nothing.
            if (it) UserSettings.clearCacheRefresher.postValue(false)
        }

        viewModel.userThemeSelection.observe(viewLifecycleOwner) {
            // Any value other than Dark or Light, including null, shows the default label.
            when (it) {
                UserSettings.SystemThemeType.Dark -> {
                    viewBinding.themeChoice.text = resources.getString(R.string.dialog_theme_dark)
                }
                UserSettings.SystemThemeType.Light -> {
                    viewBinding.themeChoice.text = resources.getString(R.string.dialog_theme_light)
                }
                else -> {
                    viewBinding.themeChoice.text = resources.getString(R.string.dialog_theme_default)
                }
            }
        }

        viewBinding.themeWrap.setOnClickListener { viewModel.activateThemeSelection(this) }

        viewBinding.languageWrap.setOnClickListener {
            openLanguageFragment()
        }

        viewBinding.languageChoice.text = resources.getString(R.string.settings_language_current_choise)

        // Computed once here; later it changes only through refreshClearCacheLabel.
        viewBinding.clCacheLabel.text = viewModel.returnCurrentCacheSizeLabel(requireContext())
        viewBinding.clCacheWrap.setOnClickListener {
            // Nothing is cleared here; the event goes to the activity-wide model for whatever
            // observes moduleNavigation.
            communicationModel.moduleNavigation.postValue(NavigationUserEvents.ClearCacheDialog)
        }

        viewBinding.appVersion.text = viewModel.returnCurrentAppVersion()
        viewBinding.rateWrap.setOnClickListener { viewModel.rateApp(requireCompatActivity()) }
        viewBinding.shareWrap.setOnClickListener { viewModel.shareApp(requireCompatActivity()) }
        viewBinding.moreAppsWrap.setOnClickListener { viewModel.moreApps(requireCompatActivity()) }
        viewBinding.privacyWrap.setOnClickListener { viewModel.privacyPolicy(requireCompatActivity()) }
        viewBinding.termsOfUseWrap.setOnClickListener { viewModel.termsOfUse(requireCompatActivity()) }

        viewBinding.manageConsentWrap.setOnClickListener {
            tryToInvokeGdprFormAgain()
        }

        setManageConsentBtnVisibility()
    }

    private fun openLanguageFragment() {
        findNavController().navigate(
                R.id.action_settingsFragment_to_languagesFragment,
        )
    }

    /**
     * Only a true argument recomputes the label; false is a no-op.
     */
    internal fun refreshClearCacheLabel(isDelete: Boolean) {
        if (isDelete)
            viewBinding.clCacheLabel.text = viewModel.returnCurrentCacheSizeLabel(requireContext())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the process-wide flag in onDestroy, not when the view is destroyed, so it stays
        // set while the fragment sits on the back stack.
        settingsClicked = false
    }

    // Reloads the consent form and shows it again so the user can change their choice
    private fun tryToInvokeGdprFormAgain() {
        // Dropping the stored form first means the shared field holds only the newly loaded one,
        // and visibility is re-checked before loading, after dismissal and on load failure.
        BaseApplication.consentForm = null
        setManageConsentBtnVisibility()
        UserMessagingPlatform.loadConsentForm(
            requireContext().applicationContext,
            {
                BaseApplication.consentForm = it
                // The dismissal callback runs after the user closes the form, so the button
                // reflects the choice just made.
                BaseApplication.consentForm?.show(requireCompatActivity()) {
                    setManageConsentBtnVisibility()
                }
            },
            {
                setManageConsentBtnVisibility()
            }
        )
    }

    private fun setManageConsentBtnVisibility() {
        // Visible only when BaseApplication.isManageConsentBtnRequired returns true for the remote
        // config flag; otherwise GONE, which frees its space.
        if (BaseApplication.isManageConsentBtnRequired(remoteConfigHelper.isRevokeGdprSettingsBtnRequired()))
            viewBinding.manageConsentWrap.visibility = View.VISIBLE
        else
            viewBinding.manageConsentWrap.visibility = View.GONE
    }

    companion object{
        /**
         * Shared by every instance in the process; this class only ever sets it to false.
         */
        var settingsClicked = false
    }
}
