/*
 * Runs the app's loading screen: it fades in the icon and name, shows a progress bar, then after a
 * fixed wait picks the next step. It can show a blocking white screen, ask for a force update,
 * show a continue button that leads to the entry ad, or signal that the entry ad sequence is done.
 * Dependencies come from a Hilt entry point, and onInitDataBinding passes three of them to the
 * view model, so injection must run first or the lateinit reads throw. Tap targets stay disabled
 * until the continue button appears and are disabled again after a tap. A tap shows an ad or skips
 * it, depending on the premium state the view model reports.
 */
package com.landetor.classes.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.landetor.classes.R
import com.landetor.classes.databinding.FragmentEntryActivityBinding
import com.landetor.classes.di.DynamicModuleDependencies
import com.landetor.classes.ui.viewmodel.EntryFragmentViewModel
import com.landetor.common.ui.base.BaseFragment
import com.landetor.common.ui.bindings.setAllEnabled
import com.landetor.common.ui.communication.viewevents.NavigationUserEvents
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.common.ui.livedata.ConnectionLiveData
import com.landetor.core.ads.AdsManager
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.exoplayer.MusicService
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.core.network.NetworkService
import com.landetor.core.sharedprefs.SharedPrefsManager
import com.landetor.core.utils.Utils
import com.landetor.core.utils.language.LanguageUtils
import dagger.hilt.EntryPoints
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class EntryActivityFragment : BaseFragment<FragmentEntryActivityBinding,
        EntryFragmentViewModel>(layoutId = R.layout.fragment_entry_activity) {

    lateinit var remoteConfigHelper: RemoteConfigHelper

    /**
     * Wall-clock milliseconds, set in InitializeExternalManagers during onViewCreated; it stays 0
     * before that.
     */
    var adsManagerInitSystemTime = 0L

    private val communicationModel: InterFragmentCommunicationModel by activityViewModels()

    lateinit var musicService: MusicService
    lateinit var inappHelper: InAppHelper
    lateinit var networkService: NetworkService


    /**
     * Stays false until the view model's premium LiveData first emits, so a tap before then takes
     * the ad path.
     */
    private var isPremium = false

    lateinit var sharedPrefsManager: SharedPrefsManager

    lateinit var ringtonesRepository: RingtonesRepository

    lateinit var adsManager: AdsManager

    lateinit var appEventsHelper: AppEventsHelper


    /**
     * Starts true and keeps the last non-null value from ConnectionLiveData.
     */
    var userIsOnline = true

    /**
     * Runs at construction, before any lifecycle callback, so the supported languages are set up
     * before the view exists.
     */
    init {
        Timber.tag("EntryActivityFragment")
        initSupportedAppLanguages()
    }

    override fun onInitDependencyInjection() {
        val appContext = requireActivity().application
        val hiltEntryPoint =
            EntryPoints.get(appContext, DynamicModuleDependencies::class.java)
        // Fills the lateinit fields; reading any of them before this call throws
        // UninitializedPropertyAccessException.
        adsManager = hiltEntryPoint.adsManager()
        remoteConfigHelper = hiltEntryPoint.remoteConfigHelper()
        musicService = hiltEntryPoint.musicService()
        sharedPrefsManager = hiltEntryPoint.sharedPrefsManager()
        appEventsHelper = hiltEntryPoint.appEventsHelper()
        inappHelper = hiltEntryPoint.inAppHelper()
        networkService = hiltEntryPoint.networkService()
        ringtonesRepository = hiltEntryPoint.ringtonesRepository()

        appEventsHelper.TestLog("EntryPoints.get success for loading fragment")
    }

    override fun onInitDataBinding() {
        // The viewModels() delegate is scoped to this fragment, so the instance outlives
        // configuration changes of the view.
        val entryVm: EntryFragmentViewModel by viewModels()

        viewModel = entryVm
        entryVm.initDependencies(inappHelper, networkService, ringtonesRepository)

    }

    private fun initSupportedAppLanguages() {
        LanguageUtils.initSupportedAppLanguages()
    }

    /**
     * Runs on every resume, so both ad calls repeat each time the screen comes back to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()

        adsManager.addFullScreenOnStart()
        adsManager.loadEntryInterstitial()

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.v("onViewCreated")
        // An entry count of 1 marks the first launch; the funnel events in this class are logged
        // only then.
        if (Utils.getAppEntryNum(requireContext()) == 1L) {
            appEventsHelper.logEvent(
                listOf(AppEventsHelper.AnalyticsType.Firebase),
                true,
                "ftu2_3_loading_scr_imp"
            )
        }

        setUpSplashAnimation()

        // Null emissions are ignored, so userIsOnline keeps its previous value.
        ConnectionLiveData(requireCompatActivity()).observe(viewLifecycleOwner) {
            if (it != null) userIsOnline = it
        }
        // Both stay hidden until the splash timeline or ContinueFlowAfterLoader shows them.
        viewBinding.continueBtn.visibility = View.INVISIBLE
        viewBinding.progressBarLoading.visibility = View.INVISIBLE

        viewModel.isUserPremium().observe(viewLifecycleOwner) {
            Timber.v("isUserPremium observe fired $it")
            // The not-null assertion throws if the LiveData ever emits null.
            isPremium = it!!
        }

        setOnClickListeners()

        InitializeExternalManagers()
        WaitForAdToLoad()

        handleOnBackPressed()
    }

    // Time the loader is shown before the flow continues
    val minWaitingTimeForEntryAd = 5000L

    /**
     * The coroutine is bound to the fragment's lifecycleScope and fires once, 5000 ms after
     * onViewCreated, whether or not an ad has loaded; it is cancelled if the fragment is destroyed
     * first.
     */
    fun WaitForAdToLoad() {

        lifecycleScope.launch {
            delay(minWaitingTimeForEntryAd)
            ContinueFlowAfterLoader()
        }
    }

    /**
     * Every tap target leads to continueClicked; the second listener on appNameTxt replaces the
     * first with the same action.
     */
    private fun setOnClickListeners() {
        viewBinding.continueBtn.setOnClickListener {
            continueClicked()
        }
        viewBinding.splashWrapper.setOnClickListener {
            continueClicked()
        }
        viewBinding.appNameTxt.setOnClickListener {
            continueClicked()
        }
        viewBinding.splashIcon.setOnClickListener {
            continueClicked()
        }
        viewBinding.appNameTxt.setOnClickListener {
            continueClicked()
        }
    }


    /**
     * Premium users skip the ad, and the fragment posts entryInterstitialFired itself. Afterwards
     * all tap zones are disabled, so later taps cannot start a second ad.
     */
    private fun continueClicked() {
        Timber.v("isUserPremium observe fired")
        if (Utils.getAppEntryNum(requireContext()) == 1L) {
            appEventsHelper.logEvent(
                listOf(AppEventsHelper.AnalyticsType.Firebase),
                true,
                "ftu2_5_continue_btn_click"
            )
        }

        if (!isPremium) {
            adsManager.showAdOnEntry()
        } else {
            InterFragmentCommunicationModel.entryInterstitialFired.postValue(true)
        }
        disableAllClickZones()
    }

    /**
     * The callback is enabled and tied to the view lifecycle, so it takes every back press while
     * the view exists. It finishes the activity only when the white screen is visible; otherwise
     * the press is consumed with no effect.
     */
    private fun handleOnBackPressed() {

        val callback: OnBackPressedCallback = object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val whiteScreen = viewBinding.whiteScreen
                if (whiteScreen.isVisible) {
                    requireActivity().finish()
                }
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    /**
     * Timeline: the icon fades in over 0–300 ms, the name over 300–600 ms, and activateLoader
     * starts at 600 ms and waits 300 ms more, so the progress bar appears at about 900 ms.
     */
    private fun setUpSplashAnimation() {

        // Taps during the animation are ignored; only the ad branch of ContinueFlowAfterLoader
        // enables them again.
        disableAllClickZones()

        //show
        viewBinding.splashIcon.alpha = 0f
        viewBinding.splashIcon.visibility = View.VISIBLE
        viewBinding.splashIcon.animate()
            .alpha(1f)
            .setDuration(300)
            .setListener(null)

        lifecycleScope.launch {
            delay(300)

            viewBinding.appNameTxt.alpha = 0f
            viewBinding.appNameTxt.visibility = View.VISIBLE
            viewBinding.appNameTxt.animate()
                .alpha(1f)
                .setDuration(300)
                .setListener(null)

        }


        lifecycleScope.launch {

            delay(600)
            activateLoader()
        }

    }

    private fun activateLoader() {
        lifecycleScope.launch {

            delay(300)
            // Any exception while showing the bar is swallowed, and the bar then stays hidden.
            try {
                viewBinding.progressBarLoading.visibility = View.VISIBLE

            } catch (_: Exception) {
            }

        }


    }

    private fun disableAllClickZones() {
        viewBinding.splashWrapper.setAllEnabled(false)

    }

    private fun enableAllClickZones() {
        viewBinding.splashWrapper.setAllEnabled(true)
    }


    /**
     * The checks run in order, and the first that matches ends the method.
     */
    fun ContinueFlowAfterLoader() {
        // A visible white screen halts the flow; from then on, a back press finishes the activity.
        if (remoteConfigHelper.isWhiteScreenOnStartNeedToShow()) {
            viewBinding.whiteScreen.visibility = View.VISIBLE
            return
        } else {
            viewBinding.whiteScreen.visibility = View.INVISIBLE
        }

        // The remote value must be strictly greater: 13303 sends ForceUpdate, while 13302 or lower
        // falls through.
        if (remoteConfigHelper.getForceUpdateVerNumber() > 13302) {
            viewBinding.progressBarLoading.visibility = View.INVISIBLE
            communicationModel.moduleNavigation.postValue(NavigationUserEvents.ForceUpdate)
            return
        }

        val adsOnStartNeedToShow = remoteConfigHelper.getAdsOnStartConfiguration().isEnabled()


        // The progress bar gives way to the continue button, which fades in over 300 ms; the flow
        // then waits for a tap.
        if (adsOnStartNeedToShow) {
            viewBinding.progressBarLoading.visibility = View.INVISIBLE
            viewBinding.continueBtn.alpha = 0f
            viewBinding.continueBtn.visibility = View.VISIBLE

            viewBinding.continueBtn.animate()
                .alpha(1f)
                .setDuration(300)
                .setListener(null)

            if (Utils.getAppEntryNum(requireContext()) == 1L) {
                appEventsHelper.logEvent(
                    listOf(AppEventsHelper.AnalyticsType.Firebase),
                    true,
                    "ftu2_4_continue_btn_imp"
                )
            }

            lifecycleScope.launch {
                enableAllClickZones()

            }

        } else {
            // Without the ad-on-start step, the sequence ends here with no user tap needed.
            InterFragmentCommunicationModel.entryAdSequenceFinished.postValue(true)
        }

    }

    private fun InitializeExternalManagers() {
        adsManagerInitSystemTime = System.currentTimeMillis()
    }
}
