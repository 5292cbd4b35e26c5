/*
 * Shows one ringtone with a play/stop control and five set-as actions (ringtone, alarm,
 * notification, contact, save). Each action is checked against connectivity, category lock state,
 * premium status and permissions before it runs. Dependencies come from a Hilt entry point and are
 * handed to the view model. The view model's LiveData streams for player state, progress, download
 * state, favorites and set-as type drive the UI through observer methods registered in
 * onViewCreated. Each set-as click stores URL, name and action type in fields that the permission
 * result, contact-picker result, retry callback and download handler all reuse. Most dialogs and
 * navigation are requested by posting events to an activity-scoped communication model.
 */
package com.landetor.ringtones.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.landetor.classes.di.DynamicModuleDependencies
import com.landetor.common.ui.base.BaseDialogClass
import com.landetor.common.ui.base.BaseFragment
import com.landetor.common.ui.communication.viewevents.NavigationUserEvents
import com.landetor.common.ui.communication.viewevents.PremiumUserEvents
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.common.ui.constants.CategoryLockTypeEnum
import com.landetor.common.ui.extensions.observe
import com.landetor.common.ui.livedata.ConnectionLiveData
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.video.RewordedVideoHelper
import com.landetor.core.ads.video.RewordedVideoUIStates
import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.database.ringtones.relations.CategoryFullData
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.download.DownloadManager
import com.landetor.core.download.DownloadSoundState
import com.landetor.core.download.SetAsType
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.exoplayer.ExoPlayerState
import com.landetor.core.exoplayer.MusicService
import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.core.navigation.NavigationState
import com.landetor.core.navigation.NavigationStateManager
import com.landetor.core.navigation.UserInteractionEnabledState
import com.landetor.core.permissions.PermissionsManager
import com.landetor.core.utils.RateHelper
import com.landetor.core.utils.Utils
import com.landetor.ringtones.R
import com.landetor.ringtones.databinding.FragmentSingleRingtoneBinding
import com.landetor.ringtones.ui.dialogs.DialogCategoryUnlocked
import com.landetor.ringtones.ui.viewmodels.SingleRingtoneViewModel
import dagger.hilt.EntryPoints
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The ringtone to display arrives through navigation arguments as ringtoneFullData and is read
 * from args wherever its id is needed.
 */
class SingleRingtoneFragment :
    BaseFragment<FragmentSingleRingtoneBinding, SingleRingtoneViewModel>(R.layout.fragment_single_ringtone) {
    /**
     * Tags the logger with the fully qualified class name when the instance is constructed.
     */
    init {
        val myTag: String = SingleRingtoneFragment::class.java.name
        Timber.tag(myTag)
    }

    /**
     * This field and the lateinit dependency fields below are assigned only in
     * onInitDependencyInjection; reading any of them before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rewordedVideoManager: RewordedVideoHelper

    lateinit var adsManager: AdsManager

    lateinit var appEventsHelper: AppEventsHelper

    lateinit var utils: Utils

    lateinit var rateHelper: RateHelper

    lateinit var ringtonesRepository: RingtonesRepository

    lateinit var musicService: MusicService

    lateinit var permissionsManager: PermissionsManager

    lateinit var downloadManager: DownloadManager

    lateinit var inappHelper: InAppHelper

    /**
     * Scoped to the hosting activity, so events posted here reach observers outside this fragment
     * and survive its view being recreated.
     */
    private val communicationModel by activityViewModels<InterFragmentCommunicationModel>()
    private val args: SingleRingtoneFragmentArgs by navArgs()
    /**
     * URL, name and action of the latest set-as click, written together by
     * setLastClickedRingtoneData. They are saved across recreation and reused when a set-as
     * resumes after the permissions result, a contact pick or a retry.
     */
    private var lastClickedRingtoneUrl = ""
    private var lastClickeRingtoneName = ""
    /**
     * Nullable because the restore path casts a bundle value that may be missing; when it is null,
     * retryFunctionSetAs does nothing and the when blocks fall through to else.
     */
    private var lastSetAsInvokeType: SetAsType? = SetAsType.NONE
    /**
     * Assigned inside the coroutine in onViewCreated; FireGoPremiumDialog and
     * fireCategoryUnlockedDialog read it, so they throw if they run before that lookup finishes.
     */
    lateinit var categoryFullData: CategoryFullData
    var categoryNameOnEnglish: String = ""
    var ringtoneCatId: String = ""
    /**
     * lockType, categoryIsLocked and isUserPremium together gate every set-as click. A click is
     * diverted to unlockCategory only when categoryIsLocked is true, isUserPremium is false and
     * lockType is not FREE. With the defaults (FREE, false, false), clicks pass until the
     * observers deliver.
     */
    private var lockType: Int = CategoryLockTypeEnum.FREE.value
    var categoryIsLocked = false
    var isUserPremium = false
    /**
     * Category ringtone count as text, filled once the category loads and passed to the go-premium
     * dialog.
     */
    var numOfItemsLabel: String = ""
    /**
     * Starts true, so play and set-as are allowed until ConnectionLiveData reports otherwise; null
     * reports leave it unchanged.
     */
    var isOnline: Boolean = true


    companion object {
        /**
         * Held in the companion, so it is shared by every instance of this fragment and reflects
         * whichever one last ran setCurrentRingtoneData. logClickOnSetAsClick and
         * songProgressChanged read it, and reading it before the first assignment throws.
         */
        lateinit var lastUsedRingtone: RingtoneFullData
    }

    /**
     * Pulls each collaborator from the application-level entry point. This must run before
     * onInitDataBinding, which passes several of these fields to the view model.
     */
    override fun onInitDependencyInjection() {
        val theAppContext = requireActivity().application
        val entryPoint =
            EntryPoints.get(theAppContext, DynamicModuleDependencies::class.java)

        rewordedVideoManager = entryPoint.rewardedVideoHelper()
        adsManager = entryPoint.adsManager()
        appEventsHelper = entryPoint.appEventsHelper()
        utils = entryPoint.utils()
        rateHelper = entryPoint.rateHelper()

        ringtonesRepository = entryPoint.ringtonesRepository()
        musicService = entryPoint.musicService()
        permissionsManager = entryPoint.permissionsManager()
        downloadManager = entryPoint.downloadManager()
        inappHelper = entryPoint.inAppHelper()

    }

    override fun onInitDataBinding() {
        // viewModels() returns a lazy tied to this fragment; reading value creates or retrieves
        // the instance, which then receives its collaborators and the application context.
        viewModel = viewModels<SingleRingtoneViewModel>().value
        viewModel.initDependencies(
            ringtonesRepository,
            musicService,
            permissionsManager,
            downloadManager,
            inappHelper,
            requireContext().applicationContext,
            appEventsHelper,
            utils
        )
        // With a null binding the layout gets no view model; the assignment is simply skipped.
        viewBinding?.viewModel = viewModel
    }


    /**
     * Keys here must match the ones read back in onViewCreated, otherwise the set-as context is
     * lost after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("lastClickedRingtoneUrl", lastClickedRingtoneUrl)
        outState.putString("lastClickeRingtoneName", lastClickeRingtoneName)
        outState.putSerializable(
            "lastSetAsInvokeType",
            lastSetAsInvokeType
        )
    }

    override fun onResume() {
        super.onResume()
        // Ad loading is requested on every resume, not just the first, so returning from the
        // permissions screen or the contact picker triggers it again.
        adsManager.loadSetAsInterstitialIfNeeded()
        adsManager.addFixBottomAd()
        adsManager.loadBannerAd()
        adsManager.loadRewardedAd()
        // Posted from both onResume and onViewCreated, so the shared navigation state is
        // reasserted whenever this screen comes back to the foreground.
        NavigationStateManager.navigationState.postValue(NavigationState.BackWithCredits)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adsManager.addBottomSetAs()
        // Raises the view's Z so it draws above sibling views with a lower Z in the same
        // container.
        ViewCompat.setTranslationZ(requireView(), 101f)
        NavigationStateManager.navigationState.postValue(NavigationState.BackWithCredits)
        // Observed with the view lifecycle, so connectivity updates stop when the view is
        // destroyed; isOnline is read by the play button and every set-as listener.
        ConnectionLiveData(requireCompatActivity()).observe(viewLifecycleOwner) { isConnected ->
            if (isConnected != null) {
                isOnline = isConnected
            }
        }

        // Restores the set-as context saved in onSaveInstanceState before any observer can act on
        // it.
        if (savedInstanceState != null) {
            lastClickedRingtoneUrl =
                savedInstanceState.getString("lastClickedRingtoneUrl").toString()
            lastClickeRingtoneName =
                savedInstanceState.getString("lastClickeRingtoneName").toString()
            lastSetAsInvokeType = savedInstanceState.getSerializable(
                    "lastSetAsInvokeType"
                ) as SetAsType?
        }

        // Runs before the observers are registered. It binds the layout, sets lastUsedRingtone and
        // installs every click listener, so the UI is interactive as soon as the view exists.
        setCurrentRingtoneData(args.ringtoneFullData)

        observe(
            this@SingleRingtoneFragment,
            viewModel.favStateChangedByUser,
            this::favStateChangedByUser
        )

        observe(
            this@SingleRingtoneFragment,
            viewModel.exoPlayerState,
            this::onExoPlayerStateChanged
        )

        observe(
            this@SingleRingtoneFragment,
            viewModel.favoriteStateChanged,
            this::refreshFavoriteButton
        )

        // Any emission opens the retry/cancel error dialog, whose retry replays the last played
        // URL.
        viewModel.exoPlayerStateError.observe(viewLifecycleOwner) {
            fireErrorDialogMusicPlayer()
        }

        observe(
            this@SingleRingtoneFragment,
            viewModel.durationProgress,
            this::songProgressChanged
        )

        // The bundle's autoSetAction must be the name of a SetAsType constant, because valueOf
        // throws on any other string. The action then runs with the URL and name stored at click
        // time.
        setFragmentResultListener("requestKey") { _, bundle ->
            val result: String? = bundle.getString("autoSetAction")
            result?.let { ContinueToSetAsFunction(SetAsType.valueOf(it)) }
        }

        // Uses the fragment's lifecycleScope, not the view's. Category id and category data are
        // resolved by suspending calls first, and only then are the name, lock-state and lock-type
        // observers attached; until they deliver, the lock fields keep their defaults.
        lifecycleScope.launch(Dispatchers.Main) {
            ringtoneCatId = viewModel.ReturnCatId(args.ringtoneFullData.ringtone.id)
            categoryFullData = viewModel.getCategoryByCategoryId(
                ringtoneCatId,
                Utils.GetCurrentLocale(requireContext())
            )
            // Copies the category's ringtone count as text for the go-premium dialog.
            categoryFullData?.let {
                numOfItemsLabel = it.category.number_of_ringtones.toString()
            }

            observe(
                this@SingleRingtoneFragment,
                viewModel.getCategoryNameInEnglish(categoryFullData.category.id)
            ) { categoryName ->
                categoryNameOnEnglish = categoryName
            }

            observe(
                this@SingleRingtoneFragment,
                viewModel.IscategoryLocked(ringtoneCatId),
                this@SingleRingtoneFragment::refreshCategoryLockState
            )

            observe(
                this@SingleRingtoneFragment,
                viewModel.getCategoryLockType(ringtoneCatId),
                this@SingleRingtoneFragment::categoryLockTypeReceived
            )

        }

        // Premium state, download state, set-as type and rewarded-video state are observed right
        // away, independent of the category lookup.
        observe(
            this@SingleRingtoneFragment,
            viewModel.isUserPremium,
            this::isUserPremiumStateChanged
        )

        observe(
            this@SingleRingtoneFragment,
            viewModel.downloadState,
            this::onDownloadSoundStateChanged
        )

        observe(
            this@SingleRingtoneFragment,
            viewModel.typeOfSetAsType,
            this::typeOfSetAsChanged
        )

        // The rewarded-video helper is an injected dependency rather than part of the view model;
        // its state drives the category unlock.
        observe(
            this@SingleRingtoneFragment,
            rewordedVideoManager.videoAdState,
            this::rewordedVideoStateChanged
        )
        // Handle OnBackPressed
        handleOnBackPressed()
    }

    /**
     * executePendingBindings applies the new favorite flag immediately instead of waiting for the
     * next frame.
     */
    fun refreshFavoriteButton(favorite: Boolean) {
        viewBinding?.setIsFavorite(favorite)
        viewBinding?.executePendingBindings()
    }

    /**
     * Shows the check mark next to the action that just completed. NONE and any other value only
     * produce a log line.
     */
    fun typeOfSetAsChanged(setAsType: SetAsType) {
        when (setAsType) {
            SetAsType.RINGTONE -> {
                viewBinding?.includeSetAsOptions?.ringtoneCheck?.visibility = View.VISIBLE
            }

            SetAsType.CONTACT -> {
                viewBinding?.includeSetAsOptions?.contactCheck?.visibility = View.VISIBLE
            }

            SetAsType.ALARM -> {
                viewBinding?.includeSetAsOptions?.alarmCheck?.visibility = View.VISIBLE
            }

            SetAsType.NOTIFICATION -> {
                viewBinding?.includeSetAsOptions?.notificationCheck?.visibility = View.VISIBLE
                Timber.i("viewModel.typeOfSetAsType SetAsType.NOTIFICATION")
            }

            SetAsType.DOWNLOAD -> {
                viewBinding?.includeSetAsOptions?.downloadCheck?.visibility = View.VISIBLE
                Timber.i("viewModel.typeOfSetAsType SetAsType.NOTIFICATION")
            }

            else -> Timber.i("viewModel.typeOfSetAsType SetAsType. else")
        }
        // Resets the stream to NONE after handling, so a redelivery of the last value (for example
        // to a new observer) does not replay the check. NONE itself is not reposted, which stops
        // the reset from looping.
        if (setAsType != SetAsType.NONE) {
            viewModel.typeOfSetAsType.postValue(SetAsType.NONE)
        }
    }

    /**
     * A finished rewarded video shows the unlocked dialog and clears the category lock through the
     * view model; every other state is ignored.
     */
    fun rewordedVideoStateChanged(rewordedVideoStates: RewordedVideoUIStates?) {
        if (rewordedVideoStates == RewordedVideoUIStates.Reworded) {
            Timber.v("Video Reworded")
            fireCategoryUnlockedDialog()
            viewModel.updateCategoryLockState(ringtoneCatId, isLocked = false)
        }
    }

    // Handle OnBackPressed
    private fun handleOnBackPressed() {
        // Registered against the view lifecycle, so the callback is removed with the view and does
        // not intercept back presses on other screens.
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    // An open download popup takes the first back press and is hidden; only when
                    // it is not visible does back pop the navigation stack.
                    if (viewBinding.includeSetAsOptions.downloadPopup.visibility == View.VISIBLE) {
                        viewBinding.includeSetAsOptions.downloadPopup.visibility = View.GONE
                    } else {
                        findNavController().popBackStack()
                    }
                }
            }
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, callback)
    }

    /**
     * Resumes a set-as without re-running the click checks, using the URL and name stored by the
     * last click. It is called from the fragment result listener and from retryFunctionSetAs. Note
     * that saveSound takes name first and URL second.
     */
    private fun ContinueToSetAsFunction(setAsType: SetAsType) {
        when (setAsType) {
            SetAsType.RINGTONE -> viewModel.setAsRingtone(
                lastClickedRingtoneUrl,
                lastClickeRingtoneName
            )

            // This fragment is passed along; results for CONTACT_PICK_REQUEST_CODE are handled in
            // onActivityResult, which completes the contact assignment.
            SetAsType.CONTACT -> viewModel.setAsContact(
                lastClickedRingtoneUrl,
                lastClickeRingtoneName,
                this
            )

            SetAsType.ALARM -> viewModel.setAsAlarm(lastClickedRingtoneUrl, lastClickeRingtoneName)
            SetAsType.NOTIFICATION -> viewModel.setAsNotification(
                lastClickedRingtoneUrl,
                lastClickeRingtoneName
            )

            SetAsType.DOWNLOAD -> viewModel.saveSound(
                lastClickeRingtoneName,
                lastClickedRingtoneUrl
            )

            else -> {}
        }
    }


    /**
     * The listener captures this ringtone; when offline it opens the no-internet dialog instead of
     * asking the view model to toggle playback.
     */
    private fun setUpPlayerButtons(ringtone: Ringtone) {
        viewBinding.includePlayer.playBtn.setOnClickListener {
            if (isOnline) {
                viewModel.playStopSounds(ringtone)
            } else
                fireNoInternetDialog()
        }
    }

    /**
     * Installs the five set-as listeners, which share one sequence: log the click, stop playback,
     * require connectivity, divert to unlockCategory when the lock gate applies, record URL, name
     * and type, then either run the action or open the permissions screen. The recording step must
     * come before the permission branch, because the permissions path and later callbacks read
     * those fields.
     */
    private fun setUpSetAsOptions(ringtoneUrl: String, name: String) {
        // The full-screen collider is only visible while the download popup is shown. Any touch on
        // it hides both, and returning false leaves the event unconsumed.
        viewBinding.popUpColliderForClick.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // performClick on ACTION_UP keeps click semantics for accessibility services,
                // since the touch listener bypasses the normal click path.
                v.performClick()
            }
            if (viewBinding.includeSetAsOptions.downloadPopup.visibility == View.VISIBLE) {
                viewBinding.includeSetAsOptions.downloadPopup.visibility = View.GONE
                viewBinding.popUpColliderForClick.visibility = View.GONE
            }
            return@setOnTouchListener false
        }

        viewBinding.includeSetAsOptions.setAsRingtoneWrap.setOnClickListener {
            Timber.i("set_as_ringtone_wrap click setUpSetAsOptions ringtoneUrl $ringtoneUrl")
            logClickOnSetAsClick()
            // Playback is stopped before any check, so even a blocked or offline click silences
            // the preview.
            viewModel.stopSounds()
            if (!isOnline) {
                fireNoInternetDialog()
                return@setOnClickListener
            }
            // Both conditions must hold before lockType is consulted; a premium user or an
            // unlocked category skips the gate entirely.
            if (categoryIsLocked && !isUserPremium) {
                if (lockType != CategoryLockTypeEnum.FREE.value) {
                    Timber.i("setUpSetAsOptions categoryIsLocked = true")
                    unlockCategory()
                    return@setOnClickListener
                }
            }
            // Recorded only after the gates pass, so a blocked click leaves the previous set-as
            // context untouched.
            setLastClickedRingtoneData(
                ringtoneUrl,
                name,
                SetAsType.RINGTONE
            )
            Timber.v("set_as_ringtone_tv clicked $ringtoneUrl")
            // If any permission needed for ringtones is missing, the recorded type travels with
            // the navigation bundle. The action is not run here.
            if (viewModel.checkIfAllRequiredPermissionsAreAllowed(
                    requireActivity(),
                    SetAsType.RINGTONE
                )
            ) {
                viewModel.setAsRingtone(
                    ringtoneUrl,
                    name
                )
            } else {
                navigateToPermissionsFragment()
            }
        }

        // Alarm follows the same sequence as the ringtone listener, with ALARM recorded and
        // checked.
        viewBinding.includeSetAsOptions.setAsAlarmWrap.setOnClickListener {
            logClickOnSetAsClick()
            viewModel.stopSounds()
            if (!isOnline) {
                fireNoInternetDialog()
                return@setOnClickListener
            }
            if (categoryIsLocked && !isUserPremium) {
                if (lockType != CategoryLockTypeEnum.FREE.value) {
                    unlockCategory()
                    return@setOnClickListener
                }
            }

            setLastClickedRingtoneData(
                ringtoneUrl,
                name,
                SetAsType.ALARM
            )
            if (viewModel.checkIfAllRequiredPermissionsAreAllowed(
                    requireActivity(),
                    SetAsType.ALARM
                )
            ) {
                viewModel.setAsAlarm(ringtoneUrl, name)
            } else {
                navigateToPermissionsFragment()
            }
        }

        // Notification follows the same sequence, with NOTIFICATION recorded and checked.
        viewBinding.includeSetAsOptions.setAsSmsNotifWrap.setOnClickListener {
            logClickOnSetAsClick()
            viewModel.stopSounds()
            if (!isOnline) {
                fireNoInternetDialog()
                return@setOnClickListener
            }
            if (categoryIsLocked && !isUserPremium) {
                if (lockType != CategoryLockTypeEnum.FREE.value) {
                    unlockCategory()
                    return@setOnClickListener
                }
            }

            setLastClickedRingtoneData(
                ringtoneUrl,
                name,
                SetAsType.NOTIFICATION
            )
            if (viewModel.checkIfAllRequiredPermissionsAreAllowed(
                    requireActivity(),
                    SetAsType.NOTIFICATION
                )
            ) {
                viewModel.setAsNotification(ringtoneUrl, name)
            } else {
                navigateToPermissionsFragment()
            }
        }

        // Contact follows the same sequence, but setAsContact also receives the fragment so the
        // picker result comes back here.
        viewBinding.includeSetAsOptions.setAsContactWrap.setOnClickListener {
            logClickOnSetAsClick()
            viewModel.stopSounds()
            if (!isOnline) {
                fireNoInternetDialog()
                return@setOnClickListener
            }
            if (categoryIsLocked && !isUserPremium) {
                if (lockType != CategoryLockTypeEnum.FREE.value) {
                    unlockCategory()
                    return@setOnClickListener
                }
            }

            setLastClickedRingtoneData(
                ringtoneUrl,
                name,
                SetAsType.CONTACT
            )
            if (viewModel.checkIfAllRequiredPermissionsAreAllowed(
                    requireActivity(),
                    SetAsType.CONTACT
                )
            ) {
                viewModel.setAsContact(ringtoneUrl, name, this)
            } else {
                navigateToPermissionsFragment()
            }
        }

        // Save follows the same sequence; saveSound takes the name before the URL.
        viewBinding.includeSetAsOptions.downloadWrap.setOnClickListener {
            logClickOnSetAsClick()
            viewModel.stopSounds()
            if (!isOnline) {
                fireNoInternetDialog()
                return@setOnClickListener
            }
            if (categoryIsLocked && !isUserPremium) {
                if (lockType != CategoryLockTypeEnum.FREE.value) {
                    unlockCategory()
                    return@setOnClickListener
                }
            }

            setLastClickedRingtoneData(
                ringtoneUrl,
                name,
                SetAsType.DOWNLOAD
            )
            if (viewModel.checkIfAllRequiredPermissionsAreAllowed(
                    requireActivity(),
                    SetAsType.DOWNLOAD
                )
            ) {
                viewModel.saveSound(name, ringtoneUrl)
            } else {
                navigateToPermissionsFragment()
            }
        }
    }

     /**
      * Sends a set_rt_click event for every set-as tap, including taps later blocked by
      * connectivity or the lock gate. The category name and the ringtone name are each cleaned by
      * specialCharactersRemover and cut to their first 40 characters; a 55-character name becomes
      * characters 0 to 39.
      */
     fun logClickOnSetAsClick() {
         var categoryNameOnEnglishL: String =
             Utils.specialCharactersRemover(categoryNameOnEnglish)
         if (categoryNameOnEnglishL.length > 40) {
             categoryNameOnEnglishL = categoryNameOnEnglishL.substring(0, 40)
         }

         // Reads the companion's lastUsedRingtone rather than this fragment's args, so it reports
         // whichever ringtone was bound most recently.
         var ringtoneNameL: String =
             Utils.specialCharactersRemover(lastUsedRingtone.ringtone.name)
         if (ringtoneNameL.length > 40) {
             ringtoneNameL = ringtoneNameL.substring(0, 40)
         }

         appEventsHelper.logEvent(
             listOf(AppEventsHelper.AnalyticsType.Firebase),
             false,
             "set_rt_click",
             AppEventsHelper.ParameterObject(
                 "cat_name",
                 categoryNameOnEnglishL
             ),
             AppEventsHelper.ParameterObject(
                 "rngt_name",
                 ringtoneNameL
             )
         )
         // used_ringtone is always sent alongside set_rt_click, keyed by the ringtone id from the
         // navigation arguments.
         appEventsHelper.logEvent(
             listOf(AppEventsHelper.AnalyticsType.Firebase),
             false,
             "used_ringtone",
             AppEventsHelper.ParameterObject(
                 "item_id",
                 args.ringtoneFullData.ringtone.id
             )
         )
         // A third event goes out only when the ringtone id is in the helper's external-id list.
         if (appEventsHelper.listOfExternalRingtonesIDs.contains(args.ringtoneFullData.ringtone.id)) {
             appEventsHelper.logEvent(
                 listOf(AppEventsHelper.AnalyticsType.Firebase),
                 false,
                 "used_ringtone_external",
                 AppEventsHelper.ParameterObject(
                     "item_id",
                     args.ringtoneFullData.ringtone.id
                 )
             )
         }
    }

    /**
     * Preference key marking that the post-download popup has already been shown once.
     */
    val DOWNLOAD_POP_UP_SHOWN_PREFS_KEY = "DOWNLOAD_POP_UP_SHOWN_PREFS_KEY"
    /**
     * Shows the download-finished popup at most once per install, tracked by a boolean in the
     * package-named shared preferences. The flag is written before the popup appears, so even an
     * interrupted display counts as shown.
     */
    private fun showPopUpWhenDownloadIsFinished() {
        val prefs =
            requireContext().getSharedPreferences(requireContext().packageName, Context.MODE_PRIVATE)
        val downloadPopUpShown = prefs.getBoolean(DOWNLOAD_POP_UP_SHOWN_PREFS_KEY, false)

        if (!downloadPopUpShown) {
            prefs.edit()
                .putBoolean(DOWNLOAD_POP_UP_SHOWN_PREFS_KEY, true)
                .apply()

            // Below Android Q the text embeds the package name plus /Ringtones in place of
            // {{FILE_PATH}}; from Q on, a fixed text without a path is used.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                viewBinding.includeSetAsOptions.popupText.text =
                    requireContext().resources.getString(com.landetor.core.R.string.download_finished_popup_text_older_versions)
                        .replace("{{FILE_PATH}}", "${requireContext().packageName}/Ringtones")
            } else {
                viewBinding.includeSetAsOptions.popupText.text =
                    requireContext().resources.getString(com.landetor.core.R.string.download_finished_popup_text)
            }
            // The collider becomes visible so the next touch anywhere dismisses the popup through
            // the listener in setUpSetAsOptions.
            viewBinding.popUpColliderForClick.visibility = View.VISIBLE
            // Alpha is set to 0 before the view becomes visible, and then animated to 1 over 200
            // ms, producing a fade-in without a one-frame flash.
            viewBinding.includeSetAsOptions.downloadPopup.alpha = 0f
            viewBinding.includeSetAsOptions.downloadPopup.visibility = View.VISIBLE
            viewBinding.includeSetAsOptions.downloadPopup.animate()
                .alpha(1f)
                .duration = 200
            // Clears any listener left on the view's shared animator from an earlier animation, so
            // no stale callback fires when this fade ends.
            viewBinding.includeSetAsOptions.downloadPopup.animate().setListener(null)
        }
    }

    /**
     * Retry callback for the set-as error dialog; it replays the last recorded action with its
     * stored URL and name, without the online, lock and permission checks.
     */
    fun retryFunctionSetAs() {
        lastSetAsInvokeType?.let { ContinueToSetAsFunction(it) }
    }

    /**
     * Callback for the no-internet dialog's settings button; it opens the system Wi-Fi settings
     * screen.
     */
    fun goToWifiSettings() {
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    /**
     * Retry callback for the player error dialog; the view model replays the last URL it tried to
     * play.
     */
    fun retryFunctionMusicPlayer() {
        viewModel.RetryPlayingLastUrl()
    }

    /**
     * The three cancel callbacks and onInternetConnected have empty bodies; they exist so every
     * dialog event receives a function reference.
     */
    fun cancelFunctionNoInternet() {
    }

    fun cancelFunctionSetAs() {
    }

    fun cancelFunctionMusicPlayer() {
    }

    /**
     * Posts the dialog request instead of showing it directly. The event carries method references
     * to this fragment for settings, cancel and reconnect, plus a flag whose meaning is defined by
     * the event type.
     */
    private fun fireNoInternetDialog() {
        communicationModel.moduleNavigation.postValue(
            NavigationUserEvents.NoInternetConnection(
                this@SingleRingtoneFragment::goToWifiSettings,
                this@SingleRingtoneFragment::cancelFunctionNoInternet,
                this@SingleRingtoneFragment::onInternetConnected,
                true
            )
        )
    }

    /**
     * Error dialog after a failed set-as download; its retry goes through retryFunctionSetAs.
     */
    private fun fireErrorDialogSetAs() {
        communicationModel.moduleNavigation.postValue(
            NavigationUserEvents.ErrorGettingDataEvent(
                this@SingleRingtoneFragment::retryFunctionSetAs,
                this@SingleRingtoneFragment::cancelFunctionSetAs,
                true
            )
        )
    }

    /**
     * Error dialog after a player error; its retry goes through retryFunctionMusicPlayer.
     */
    private fun fireErrorDialogMusicPlayer() {
        communicationModel.moduleNavigation.postValue(
            NavigationUserEvents.ErrorGettingDataEvent(
                this@SingleRingtoneFragment::retryFunctionMusicPlayer,
                this@SingleRingtoneFragment::cancelFunctionMusicPlayer,
                true
            )
        )
    }

    /**
     * Picks the unlock route from lockType. FREE returns without doing anything, PREMIUM posts a
     * go-pro event, and VIDEO_LOCK as well as any unknown value open the go-premium dialog.
     */
    private fun unlockCategory() {
        when (lockType) {
            CategoryLockTypeEnum.FREE.value -> {
                return
            }

            CategoryLockTypeEnum.VIDEO_LOCK.value -> {
                FireGoPremiumDialog()
            }

            CategoryLockTypeEnum.PREMIUM.value -> {
                communicationModel.goProEvent.postValue(PremiumUserEvents.GoProFromDialog)
            }

            else -> {
                FireGoPremiumDialog()
            }
        }
    }

    fun onInternetConnected() {
    }

    /**
     * Any exception from stopping playback at destruction is caught and ignored.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            viewModel.stopSounds()
        } catch (e: Exception) {
        }
    }

    /**
     * Maps player state to one of three button states. Buffering shows the spinner, Playing shows
     * the stop icon, and every other state, including Ready, shows the play icon; null leaves the
     * UI unchanged.
     */
    fun onExoPlayerStateChanged(exoPlayerState: ExoPlayerState?) {

        when (exoPlayerState) {
            ExoPlayerState.Buffering -> {
                setUILoadState()
            }

            ExoPlayerState.Ended -> {
                setUIStopState()
            }

            ExoPlayerState.Error -> {
                setUIStopState()
            }

            ExoPlayerState.Idle -> {
                setUIStopState()
            }

            ExoPlayerState.Playing -> {
                setUIPlayState()
            }

            ExoPlayerState.Ready -> {
                setUIStopState()
            }

            ExoPlayerState.Stop -> {
                setUIStopState()
            }

            else -> {}
        }
    }

    private fun setUIPlayState() {
        viewBinding.includePlayer.playBtn.setImageResource(com.landetor.core.R.drawable.ic_single_ringtone_stop)
        viewBinding.includePlayer.progressBar.visibility = View.INVISIBLE
    }

    private fun setUIStopState() {
        viewBinding.includePlayer.playBtn.setImageResource(com.landetor.core.R.drawable.ic_single_ringtone_play)
        viewBinding.includePlayer.progressBar.visibility = View.INVISIBLE
    }

    /**
     * Clears the button image so only the progress spinner is visible while buffering.
     */
    private fun setUILoadState() {
        viewBinding.includePlayer.playBtn.setImageDrawable(null)
        viewBinding.includePlayer.progressBar.visibility = View.VISIBLE
    }

    /**
     * Binds the ringtone and its favorite flag, flushes the binding immediately, and installs the
     * set-as and play listeners with this ringtone's URL, name and data. A null favorites record
     * leaves the favorite flag null in the binding.
     */
    private fun setCurrentRingtoneData(ringtoneData: RingtoneFullData) {
        lastUsedRingtone = ringtoneData
        viewBinding.setRingtone(ringtoneData)
        viewBinding.setIsFavorite(ringtoneData.ringtoneFavorites?.favorite)
        viewBinding.executePendingBindings()
        setUpSetAsOptions(ringtoneData.ringtone.ringtone_url, ringtoneData.ringtone.name)
        setUpPlayerButtons(ringtoneData.ringtone)
    }

    /**
     * While the player is active the view model's progress text is shown; otherwise the label
     * falls back to the stored duration of lastUsedRingtone.
     */
    fun songProgressChanged(progress: String) {
        if (viewModel.isExoPlayerActive)
            viewBinding.ringtoneSingleDuration.text = progress
        else {
            viewBinding.ringtoneSingleDuration.text = lastUsedRingtone.ringtone.duration
        }
    }

    /**
     * Drives the per-action spinners from download state, choosing the row by lastSetAsInvokeType
     * rather than by anything in the state itself. Start disables user interaction and swaps the
     * action's icon for its spinner. Finish restores the icon and re-enables interaction; for a
     * save it also shows the one-time popup. Failure resets every row and shows the error dialog.
     */
    fun onDownloadSoundStateChanged(downloadSoundState: DownloadSoundState) {
        if (downloadSoundState.isDownloadStarted) {
            NavigationStateManager.userInteractionState.postValue(UserInteractionEnabledState.DisabledUserInteraction)

            when (lastSetAsInvokeType) {
                SetAsType.RINGTONE -> {
                    Timber.v("lastSetAsInvokeType RINGTONE")
                    viewBinding.includeSetAsOptions.downloadProgressSatAsRt.visibility =
                        View.VISIBLE
                    viewBinding.includeSetAsOptions.ringtoneIcon.visibility = View.INVISIBLE
                }

                SetAsType.CONTACT -> {
                    Timber.v("lastSetAsInvokeType CONTACT")
                    viewBinding.includeSetAsOptions.downloadProgressSatAsContact.visibility =
                        View.VISIBLE
                    viewBinding.includeSetAsOptions.contactIcon.visibility = View.INVISIBLE
                }

                SetAsType.ALARM -> {
                    Timber.v("lastSetAsInvokeType ALARM")
                    viewBinding.includeSetAsOptions.downloadProgressSatAsAlarm.visibility =
                        View.VISIBLE
                    viewBinding.includeSetAsOptions.alarmIcon.visibility = View.INVISIBLE
                }

                SetAsType.NOTIFICATION -> {
                    Timber.v("lastSetAsInvokeType NOTIFICATION")
                    viewBinding.includeSetAsOptions.downloadProgressSatAsNotif.visibility =
                        View.VISIBLE
                    viewBinding.includeSetAsOptions.notificationIcon.visibility = View.INVISIBLE
                }

                SetAsType.DOWNLOAD -> {
                    Timber.v("lastSetAsInvokeType DOWNLOAD")
                    viewBinding.includeSetAsOptions.downloadProgressBar.visibility = View.VISIBLE
                    viewBinding.includeSetAsOptions.downloadIcon.visibility = View.INVISIBLE
                }

                else -> Timber.i("viewModel.typeOfSetAsType SetAsType. else")
            }
        } else if (downloadSoundState.isDownloadFinished) {
            when (lastSetAsInvokeType) {
                SetAsType.RINGTONE -> {
                    viewBinding.includeSetAsOptions.downloadProgressSatAsRt.visibility =
                        View.INVISIBLE
                    viewBinding.includeSetAsOptions.ringtoneIcon.visibility = View.VISIBLE
                }

                SetAsType.CONTACT -> {
                    viewBinding.includeSetAsOptions.downloadProgressSatAsContact.visibility =
                        View.INVISIBLE
                    viewBinding.includeSetAsOptions.contactIcon.visibility = View.VISIBLE
                }

                SetAsType.ALARM -> {
                    viewBinding.includeSetAsOptions.downloadProgressSatAsAlarm.visibility =
                        View.INVISIBLE
                    viewBinding.includeSetAsOptions.alarmIcon.visibility = View.VISIBLE
                }

                SetAsType.NOTIFICATION -> {
                    viewBinding.includeSetAsOptions.downloadProgressSatAsNotif.visibility =
                        View.INVISIBLE
                    viewBinding.includeSetAsOptions.notificationIcon.visibility = View.VISIBLE
                }

                SetAsType.DOWNLOAD -> {
                    viewBinding.includeSetAsOptions.downloadProgressBar.visibility = View.INVISIBLE
                    viewBinding.includeSetAsOptions.downloadIcon.visibility = View.VISIBLE
                    showPopUpWhenDownloadIsFinished()
                }

                else -> Timber.i("viewModel.typeOfSetAsType SetAsType. else")
            }

            // Resetting to idle stops this finished state from being handled again if LiveData
            // redelivers its last value.
            viewModel.downloadState.postValue(DownloadSoundState.DownloadIdleState)
            NavigationStateManager.userInteractionState.postValue(UserInteractionEnabledState.EnabledUserInteraction)
            // Contact assignments skip both the ad and the analytics here; for contacts those
            // happen in onActivityResult instead.
            if (lastSetAsInvokeType != SetAsType.CONTACT) FireSetAsAd()
            if (lastSetAsInvokeType != SetAsType.CONTACT) logEventForSetAs()
        } else if (downloadSoundState.isDownloadFailed) {
            Timber.v("isDownloadFailed")
            resetProgressBarIconOnSeAsError()
            viewModel.downloadState.postValue(DownloadSoundState.DownloadIdleState)
            NavigationStateManager.userInteractionState.postValue(UserInteractionEnabledState.EnabledUserInteraction)

            FireSetAsAd()
            fireErrorDialogSetAs()
        }
    }

    /**
     * Resets every set-as row rather than just the active one, so the UI recovers even when
     * lastSetAsInvokeType does not match the row that started.
     */
    fun resetProgressBarIconOnSeAsError() {
        viewBinding.includeSetAsOptions.downloadProgressSatAsRt.visibility = View.INVISIBLE
        viewBinding.includeSetAsOptions.downloadProgressSatAsContact.visibility = View.INVISIBLE
        viewBinding.includeSetAsOptions.downloadProgressSatAsAlarm.visibility = View.INVISIBLE
        viewBinding.includeSetAsOptions.downloadProgressSatAsNotif.visibility = View.INVISIBLE
        viewBinding.includeSetAsOptions.downloadProgressBar.visibility = View.INVISIBLE

        viewBinding.includeSetAsOptions.ringtoneIcon.visibility = View.VISIBLE
        viewBinding.includeSetAsOptions.contactIcon.visibility = View.VISIBLE
        viewBinding.includeSetAsOptions.alarmIcon.visibility = View.VISIBLE
        viewBinding.includeSetAsOptions.notificationIcon.visibility = View.VISIBLE
        viewBinding.includeSetAsOptions.downloadIcon.visibility = View.VISIBLE
    }

    /**
     * Shows the rate dialog instead of an ad when the rate helper's SET_AS condition holds.
     * Otherwise the ad is shown after a 300 ms delay, inside the view lifecycle scope, so it is
     * cancelled if the view is destroyed first.
     */
    fun FireSetAsAd() {
        if (rateHelper.checkRateCondition(requireContext(), RateHelper.RateLocation.SET_AS)) {
            communicationModel.moduleNavigation.postValue(NavigationUserEvents.RateAppDialog)
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                delay(300)
                adsManager.showAdOnSetAs(AdsManager.AdModuleType.RINGTONE_TYPE)
            }
        }
    }

    /**
     * Needs categoryFullData and numOfItemsLabel from the category lookup in onViewCreated; it
     * passes the category name, image URL and count to the view model's dialog.
     */
    fun FireGoPremiumDialog() {
        viewModel.OpenGoPremiumDialog(
            this@SingleRingtoneFragment,
            categoryFullData.catName.catName.toString(),
            categoryFullData.category.image_url,
            numOfItemsLabel
        )
    }

    /**
     * Passes the category name and image to the dialog through its arguments bundle, shows it on
     * the child fragment manager, then posts a separate event for the activity to react to the
     * unlock.
     */
    private fun fireCategoryUnlockedDialog() {
        val unlocked = DialogCategoryUnlocked()
        val bdl = Bundle()
        bdl.putString(
            "categoryName",
            categoryFullData.catName.catName.toString()
        )
        bdl.putString(
            "categoryImage",
            categoryFullData.category.image_url
        )
        unlocked.arguments = bdl
        unlocked.show(
            childFragmentManager,
            BaseDialogClass.Companion.DialogTags.CategoryUnlockedDialog.toString()
        )
        communicationModel.moduleNavigation.postValue(NavigationUserEvents.CategoryUnlockedKonfetti)
    }

    /**
     * Logs a permissions-screen impression, then tries three global navigation actions in turn.
     * Each attempt is wrapped in its own try block, so a navigation exception is ignored and the
     * next action is still tried.
     */
    private fun navigateToPermissionsFragment() {
        appEventsHelper.logEvent(
            listOf(AppEventsHelper.AnalyticsType.Firebase),
            false,
            "permissions_screen_imp"
        )

        // The bundle carries the recorded set-as type in string form together with the ringtone
        // id.
        val bundle = Bundle().apply {
            putString(
                "setAsAction",
                lastSetAsInvokeType.toString()
            )
            putString(
                "ringtoneID",
                args.ringtoneFullData.ringtone.id
            )
        }


        try {
            findNavController().navigate(
                R.id.action_global_permissionsFragment,
                bundle
            )
        } catch (e: Exception) {

        }
        try {
            findNavController().navigate(
                R.id.action_global_permissionsFragmentFavorites,
                bundle
            )
        } catch (e: Exception) {

        }
        try {
            findNavController().navigate(
                R.id.action_global_permissionsFragmentSearch,
                bundle
            )
        } catch (e: Exception) {

        }
    }

    /**
     * Handles only the contact picker request code. The contact id is the last path segment of the
     * returned URI; a URI ending in /42 gives "42". The ringtone is assigned and logged only on
     * RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == SingleRingtoneViewModel.CONTACT_PICK_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val uriPath: Uri? = data?.data
                val contactId: String? = uriPath?.lastPathSegment
                contactId?.let { Timber.v("contactId ---> requestCode%s", it) }
                viewModel.changeContactRingtone(
                    contactId,
                    lastClickeRingtoneName,
                    lastClickedRingtoneUrl,
                    uriPath
                )
                logEventForSetAs()
            }
            // The set-as ad or rate dialog fires for this request code whether or not the user
            // picked a contact.
            FireSetAsAd()
        }
    }

    /**
     * Stops playback when the view goes away, because the player is not tied to the view's
     * lifetime.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.stopSounds()
    }

    /**
     * Increments the total set counter and then the per-type counter, logs a per-type event with
     * the per-type count, and logs a set_as_anything event with the total. The local names shadow
     * the fields, and the ringtone name comes from the last click rather than from
     * lastUsedRingtone.
     */
    fun logEventForSetAs() {
        utils.storeNumOfRngtSetAnything()
        val numOfRngtSetAnythingL: Int = utils.returnNumOfRngtSetAnything()

        var categoryNameOnEnglish: String =
            Utils.specialCharactersRemover(categoryNameOnEnglish)
        if (categoryNameOnEnglish.length > 40) {
            categoryNameOnEnglish = categoryNameOnEnglish.substring(0, 40)
        }

        var ringtoneName: String =
            Utils.specialCharactersRemover(lastClickeRingtoneName)
        if (ringtoneName.length > 40) {
            ringtoneName = ringtoneName.substring(0, 40)
        }

        // If the recorded type is null or NONE, no per-type counter changes, and the per-type
        // event goes out with count 0 and the initial label.
        var numOfroperation = 0
        var opertionLabel = ""
        when (lastSetAsInvokeType) {
            SetAsType.RINGTONE -> {
                utils.storeNumOfRngtSetRingtone()
                opertionLabel = "set_as_ringtone"
                numOfroperation = utils.returnNumOfRngtSetRingtone()
            }
            SetAsType.CONTACT -> {
                utils.storeNumOfRngtSetContact()
                opertionLabel = "set_as_contact"
                numOfroperation = utils.returnNumOfRngtSetContact()
            }
            SetAsType.ALARM -> {
                utils.storeNumOfRngtSetAlarm()
                opertionLabel = "set_as_alarm"
                numOfroperation = utils.returnNumOfRngtSetAlarm()
            }
            SetAsType.NOTIFICATION -> {
                utils.storeNumOfRngtSetNotif()
                opertionLabel = "set_as_notif"
                numOfroperation = utils.returnNumOfRngtSetNotif()
            }
            SetAsType.DOWNLOAD -> {
                utils.storeNumOfRngtSetSave()
                opertionLabel = "set_as_save"
                numOfroperation = utils.returnNumOfRngtSetSave()
            }
            else -> {}
        }
        appEventsHelper.logEvent(
            listOf(AppEventsHelper.AnalyticsType.Firebase),
            false,
            opertionLabel,
            AppEventsHelper.ParameterObject("number_of_set", numOfroperation),
            AppEventsHelper.ParameterObject("cat_name", categoryNameOnEnglish),
            AppEventsHelper.ParameterObject("rngt_name", ringtoneName)
        )
        appEventsHelper.logEvent(
            listOf(AppEventsHelper.AnalyticsType.Firebase),
            false,
            "set_as_anything",
            AppEventsHelper.ParameterObject("total_number_of_set", numOfRngtSetAnythingL),
            AppEventsHelper.ParameterObject("cat_name", categoryNameOnEnglish),
            AppEventsHelper.ParameterObject("rngt_name", ringtoneName)
        )
    }

    /**
     * Shows a toast only when the user adds a favorite; removing one produces no message.
     */
    fun favStateChangedByUser(setedAsFav: Boolean) {
        if (setedAsFav) {
            Toast.makeText(requireActivity(), com.landetor.core.R.string.added_to_favorites_toast, Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Updates the lock type read by the set-as gate and unlockCategory.
     */
    fun categoryLockTypeReceived(lockType: Int) {
        this.lockType = lockType
    }

    /**
     * Updates the premium flag read by the set-as gate; premium users bypass the lock entirely.
     */
    fun isUserPremiumStateChanged(isUserPremium: Boolean) {
        this.isUserPremium = isUserPremium
    }

    fun refreshCategoryLockState(categoryIsLocked: Boolean) {
        this.categoryIsLocked = !categoryIsLocked
    }

    /**
     * The only writer of the three set-as context fields, so URL, name and type always change
     * together.
     */
    private fun setLastClickedRingtoneData(
        lastClickedRingtoneUrl: String,
        lastClickeRingtoneName: String,
        lastSetAsInvokeType: SetAsType
    ) {
        this.lastClickedRingtoneUrl = lastClickedRingtoneUrl
        this.lastClickeRingtoneName = lastClickeRingtoneName
        this.lastSetAsInvokeType = lastSetAsInvokeType
    }
}
