/*
 * Shows a shimmer loader while the view model refreshes ringtone data, then routes the user based
 * on whether that processing succeeded. onInitDataBinding passes networkService and
 * ringtonesRepository to the view model, so onInitDependencyInjection must assign them first. A
 * true result from dataProcessingFinishedEvent leads to a force-update event or to the home
 * screen. A false result posts an error or no-internet event to the activity-scoped communication
 * model, along with retry, cancel and settings callbacks. Connectivity is tracked in userIsOnline,
 * and back presses are swallowed while this view exists.
 */
package com.landetor.ringtones.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.landetor.classes.di.DynamicModuleDependencies
import com.landetor.common.ui.base.BaseFragment
import com.landetor.common.ui.communication.viewevents.NavigationUserEvents
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.common.ui.extensions.observe
import com.landetor.common.ui.livedata.ConnectionLiveData
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.navigation.NavigationState
import com.landetor.core.navigation.NavigationStateManager
import com.landetor.core.network.NetworkService
import com.landetor.core.utils.Utils
import com.landetor.ringtones.R
import com.landetor.ringtones.databinding.FragmentLoadingBinding
import com.landetor.ringtones.ui.viewmodels.LoadingViewModel
import dagger.hilt.EntryPoints
import kotlinx.coroutines.launch
import timber.log.Timber

class LoadingFragment : BaseFragment<FragmentLoadingBinding, LoadingViewModel>(R.layout.fragment_loading) {

    init {
        Timber.tag("LoadingFragment")
    }

    // ******* INJECTED CLASSES START *******
    lateinit var remoteConfigHelper: RemoteConfigHelper
    lateinit var appEventsHelper: AppEventsHelper
    lateinit var networkService: NetworkService
    lateinit var ringtonesRepository: RingtonesRepository
    // ******* INJECTED CLASSES END *******

    private val communicationModel: InterFragmentCommunicationModel by activityViewModels()

    /**
     * Starts true, so a failure reported before any connectivity update is treated as an online
     * error; null updates leave it unchanged.
     */
    var userIsOnline: Boolean = true
    /**
     * Guard so that repeated success events, for example after a retry, navigate home at most
     * once.
     */
    private var oneTimeSwitchActive = true;


    /**
     * Fetches the helpers from the Hilt entry point on the application, because the lateinit
     * fields are not filled any other way.
     */
    override fun onInitDependencyInjection() {
        //Manual injection of dependencies
        val dependencies: DynamicModuleDependencies =
            EntryPoints.get(requireActivity().application, DynamicModuleDependencies::class.java)
        remoteConfigHelper = dependencies.remoteConfigHelper()
        networkService = dependencies.networkService()
        appEventsHelper = dependencies.appEventsHelper()
        ringtonesRepository = dependencies.ringtonesRepository()
    }

    override fun onInitDataBinding() {
        //Manual creation of ViewModel
        viewModel = viewModels<LoadingViewModel>().value
        viewModel.initDependencies(networkService, ringtonesRepository)
        viewBinding.viewModel = viewModel
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NavigationStateManager.navigationState.postValue(NavigationState.FeatureNavigation)
        ConnectionLiveData(requireCompatActivity()).observe(viewLifecycleOwner) { isConnected ->
            userIsOnline = isConnected ?: return@observe
        }

        // False means processing failed; the dialog that is posted depends on the last known
        // connectivity state.
        observe(viewModel.dataProcessingFinishedEvent) {
            if (!it) {
                //Denotes when any error occurs during data processing
                //Nudge the user offline or online
                if (userIsOnline) {
                    // The analytics event is logged only when the app entry count is exactly 1.
                    if (Utils.getAppEntryNum(requireContext()) == 1L)
                        appEventsHelper.logEvent(
                            listOf(AppEventsHelper.AnalyticsType.Firebase), true, "ftu2_3_2_error_data_imp"
                        )
                    // Retry restarts processing and the loader, while Cancel finishes the whole
                    // activity.
                    communicationModel.moduleNavigation.postValue(
                        NavigationUserEvents.ErrorGettingDataEvent(::RetryFunction, ::CancelFunction, false)
                    )
                } else {
                    if (Utils.getAppEntryNum(requireContext()) == 1L)
                        appEventsHelper.logEvent(
                            listOf(AppEventsHelper.AnalyticsType.Firebase), true, "ftu2_3_1_no_internet_imp"
                        )
                    communicationModel.moduleNavigation.postValue(
                        NavigationUserEvents.NoInternetConnection(::GoToWifiSettings, ::CancelFunction, ::RetryFunction, false)
                    )
                }
            } else
                continueFlowAfterLoader()
            //Deactivating the loader
            activateShimmer(false)
        }
        StartDataProcessing()
        handleOnBackPressed()
    }

    private fun handleOnBackPressed() {
        // Enabled with an empty body, so a system back press does nothing; it is registered with
        // viewLifecycleOwner and is removed when the view is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back press is consumed while loading
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    private fun RetryFunction() {
        StartDataProcessing()
    }

    private fun CancelFunction() {
        requireCompatActivity().finish()
    }

    private fun GoToWifiSettings() {
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }


    /**
     * Turns the shimmer on before the request; the outcome comes back only through
     * dataProcessingFinishedEvent.
     */
    private fun StartDataProcessing() {
        activateShimmer(true)
        viewModel.updateRingtonesData()
    }

    //region === Define Navigation Destination ===
    private fun goToCategoriesFragment() {
        if (!oneTimeSwitchActive) return
        oneTimeSwitchActive = false
        lifecycleScope.launch {
            // Applies the premium and featured category IDs from remote config inside a
            // lifecycleScope coroutine; premium categories are marked as rewarded only when the
            // in-app type is NO_INAPP.
            viewModel.setCatsAsPremium(remoteConfigHelper.getPremiumCats().premiumCatIDS)
            viewModel.setCatsAsFeatured(remoteConfigHelper.getFeaturedCats().featuredCatIDS)
            if (remoteConfigHelper.getInAppType() == RemoteConfigHelper.InAppType.NO_INAPP) {
                viewModel.setPremiumCatsCatsAsRewarded()
            }
        }
        findNavController().navigate(R.id.homeRingtonesFragment)
    }

    fun continueFlowAfterLoader() {
        // A remote value above 13302 posts ForceUpdate instead of navigating: 13303 blocks the
        // user, while 13302 or lower proceeds.
        if (remoteConfigHelper.getForceUpdateVerNumber() > 13302) {
            communicationModel.moduleNavigation.postValue(NavigationUserEvents.ForceUpdate)
        } else goToCategoriesFragment()
    }
    //endregion

    private fun activateShimmer(activate: Boolean) {
        // Resets the layout to hidden and stopped first, so calling this with true twice starts
        // the shimmer only once, and false leaves it invisible.
        viewBinding.shimmerLayout.visibility = View.INVISIBLE
        viewBinding.shimmerLayout.stopShimmer()
        if (activate) {
            viewBinding.shimmerLayout.visibility = View.VISIBLE
            viewBinding.shimmerLayout.startShimmer()
        }
    }
}
