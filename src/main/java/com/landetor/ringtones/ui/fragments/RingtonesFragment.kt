/*
 * Shows one category's ringtones in a vertical list with native ads mixed in, plays previews, and
 * opens a ringtone's detail screen when a row is tapped or swiped left. onInitDataBinding reads
 * the services that onInitDependencyInjection fetches from the Hilt entry point, so that method
 * must run first. onViewCreated then subscribes to the view model's list, event, playback and
 * premium streams. Each list update goes through onViewDataChange, which numbers the ringtones and
 * inserts ads before the adapter gets the list. The oneTimeSwitchActive flag allows one navigation
 * per view and decides whether onDestroyView stops playback.
 */
package com.landetor.ringtones.ui.fragments

import android.content.Intent
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landetor.classes.di.DynamicModuleDependencies
import com.landetor.common.ui.base.BaseFragment
import com.landetor.common.ui.communication.viewevents.NavigationUserEvents
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.common.ui.extensions.observe
import com.landetor.common.ui.livedata.ConnectionLiveData
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.nativeads.BaseNativeAd
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.exoplayer.MusicService
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.core.navigation.NavigationState
import com.landetor.core.navigation.NavigationStateManager
import com.landetor.core.permissions.PermissionsManager
import com.landetor.core.utils.Utils
import com.landetor.ringtones.R
import com.landetor.ringtones.databinding.FragmentRingtonesBinding
import com.landetor.ringtones.ui.adapter.RingtonesListAdapter
import com.landetor.ringtones.ui.adapter.holder.RingtoneViewHolder
import com.landetor.ringtones.ui.viewevent.RingtoneListViewEvent
import com.landetor.ringtones.ui.viewmodels.RingtonesViewModel
import dagger.hilt.EntryPoints
import timber.log.Timber

internal class RingtonesFragment : BaseFragment<FragmentRingtonesBinding, RingtonesViewModel>(
    R.layout.fragment_ringtones
) {
    /**
     * Built in onInitDataBinding, and read by the swipe callback and by every observer registered
     * in onViewCreated.
     */
    lateinit var viewAdapter: RingtonesListAdapter
    /**
     * Set in onViewCreated from the "categoryId" argument, or from
     * utils.returnSingleRingtonesCatId() when that argument is missing.
     */
    lateinit var categoryId: String
    lateinit var remoteConfigHelper: RemoteConfigHelper

    lateinit var ringtonesRepository: RingtonesRepository
    lateinit var musicService: MusicService
    lateinit var adsManager: AdsManager
    lateinit var inAppHelper: InAppHelper
    lateinit var permissionsManager: PermissionsManager
    lateinit var utils: Utils


    /**
     * Holds the latest value emitted by viewModel.isUserPremium.
     */
    var premiumUser: Boolean = false

    private lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var appEventsHelper: AppEventsHelper

    private val communicationModel: InterFragmentCommunicationModel by activityViewModels()
    /**
     * A field on the fragment instance, so it survives view recreation and the category-opened
     * event is logged once per instance.
     */
    var catOpenedEventFired = false;

    /**
     * Adapter position of the row whose play/stop was last requested. It counts ad rows too,
     * because the adapter list includes ads.
     */
    var positionInList: Int = 0
    private var savedPositionInList: Int = 0

    /**
     * Number of ringtones in the last list, as text, with ads not counted.
     */
    var numOfItemsLabel: String = ""
    var parcable: Parcelable? = null


    /**
     * Every service comes from the application-level entry point. Reading any of these lateinit
     * fields before this runs throws UninitializedPropertyAccessException.
     */
    override fun onInitDependencyInjection() {
        val hiltEntryPoint = EntryPoints.get(
            requireActivity().application,
            DynamicModuleDependencies::class.java
        )
        adsManager = hiltEntryPoint.adsManager()
        appEventsHelper = hiltEntryPoint.appEventsHelper()
        remoteConfigHelper = hiltEntryPoint.remoteConfigHelper()
        ringtonesRepository = hiltEntryPoint.ringtonesRepository()
        musicService = hiltEntryPoint.musicService()
        inAppHelper = hiltEntryPoint.inAppHelper()
        utils = hiltEntryPoint.utils()
        permissionsManager = hiltEntryPoint.permissionsManager()
    }


    override fun onInitDataBinding() {
        linearLayoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        // The view model is scoped to this fragment, and the services are handed to it through
        // initDependencies rather than its constructor.
        val ringtonesViewModel: RingtonesViewModel by viewModels()
        ringtonesViewModel.initDependencies(
            ringtonesRepository,
            musicService,
            inAppHelper,
            appEventsHelper,
            utils
        )
        viewModel = ringtonesViewModel
        viewBinding.viewModel = viewModel
        viewAdapter = RingtonesListAdapter(
            viewModel,
            requireContext().applicationContext,
            this.adsManager
        )
        viewBinding.includeRingonesList.ringtonesList.apply {
            adapter = viewAdapter
            layoutManager = linearLayoutManager
            (viewBinding.includeRingonesList.ringtonesList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false
        }
        ItemTouchHelper(itemTouchCallback).attachToRecyclerView(
            viewBinding.includeRingonesList.ringtonesList
        )

    }

    // Swiping a ringtone row to the left opens that ringtone's detail screen
    private val itemTouchCallback = object : ItemTouchHelper.SimpleCallback(
        0,
        ItemTouchHelper.LEFT
    ) {
        // Drag directions are 0, so this is never asked to move a row.
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder,
        ): Boolean {
            return true
        }

        // Only ringtone rows can be swiped. Ad rows and other holders get 0, which blocks swiping.
        override fun getSwipeDirs(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
        ): Int {
            return if (viewHolder is RingtoneViewHolder) super.getSwipeDirs(
                recyclerView,
                viewHolder
            )
            else 0
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // layoutPosition indexes the adapter's mixed list, and any item there that is not a
            // RingtoneFullData is ignored.
            val position = viewHolder.layoutPosition
            val item = viewAdapter.getItemAtPosition(position)
            if (item is RingtoneFullData) {
                navigateToSingleRingtone(item)
            }
        }

        // Paints a background and an arrow icon behind the row as it slides, drawn after the
        // default translation.
        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
        ) {
            super.onChildDraw(
                c,
                recyclerView,
                viewHolder,
                dX, dY, actionState, isCurrentlyActive
            )

            val view = viewHolder.itemView
            val icon = ContextCompat.getDrawable(requireContext(), com.landetor.core.R.drawable.ic_arrow_right)
            var background = ColorDrawable(ContextCompat.getColor(requireContext(), com.landetor.core.R.color.green))
            // Centers the icon vertically and reuses the same gap from the edge horizontally. For
            // example, a 200 px row with a 48 px icon gives a margin of 76, so the icon spans
            // top+76 to top+124.
            val iconMargin = (view.height - icon!!.intrinsicHeight) / 2
            val iconTop = view.top + (view.height - icon.intrinsicHeight) / 2
            val intrinsicHeight = icon.intrinsicHeight
            val iconBottom = iconTop + intrinsicHeight

            if (dX > 0) { // Swiping to the right
                icon.setBounds(
                    view.left + iconMargin + icon.intrinsicWidth,
                    iconTop,
                    view.left + iconMargin,
                    iconBottom
                )
                background.setBounds(view.left, view.top, view.left + dX.toInt() + 20, view.bottom)

            } else if (dX < 0) { // Swiping to the left
                icon.setBounds(
                    view.right - iconMargin - icon.intrinsicWidth,
                    iconTop,
                    view.right - iconMargin,
                    iconBottom
                )
                // The color switches to green once the row passes half its right edge. With
                // view.right 1080 the threshold is -540, so dX -300 is gray and dX -600 is green.
                background = if (dX > -view.right / 2)
                    ColorDrawable(ContextCompat.getColor(requireContext(), com.landetor.core.R.color.gray_700))
                else ColorDrawable(ContextCompat.getColor(requireContext(), com.landetor.core.R.color.green))
                // The strip runs from 20 px past the row's moving edge to the row's right edge.
                background.setBounds(
                    view.right + dX.toInt() - 20,
                    view.top,
                    view.right,
                    view.bottom
                )

            } else { // view is unSwiped
                // Zero-size bounds make the background draw nothing while the row is at rest.
                background.setBounds(0, 0, 0, 0)
            }

            background.draw(c)
            icon.draw(c)
        }

    }

    private fun retryFunctionMusicPlayer() {
        viewModel.RetryPlayingLastUrl()
    }

    private fun cancelFunctionMusicPlayer() {

    }

    private fun goToWifiSettings() {
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    private fun cancelFunctionNoInternet() {}

    private fun onInternetConnected() {}
    /**
     * The dialog is shown by whoever observes the activity-scoped moduleNavigation. This fragment
     * only supplies callbacks for the settings, cancel and connected choices.
     */
    private fun fireNoInternetDialog() {
        communicationModel.moduleNavigation.postValue(
            NavigationUserEvents.NoInternetConnection(
                { goToWifiSettings() },
                { cancelFunctionNoInternet() },
                { onInternetConnected() },
                true
            )
        )
    }

    /**
     * The retry callback asks the view model to replay its last URL.
     */
    private fun fireErrorDialogMusicPlayer() {
        communicationModel.moduleNavigation.postValue(
            NavigationUserEvents.ErrorGettingDataEvent(
                { retryFunctionMusicPlayer() },
                { cancelFunctionMusicPlayer() },
                true
            )
        )
    }

    /**
     * Ad requests and the navigation-state post run on every resume, including when returning from
     * the detail screen.
     */
    override fun onResume() {
        super.onResume()
        adsManager.addRingtoneListAds()
        adsManager.addFixBottomAd()
        adsManager.loadBannerAd()
        adsManager.loadRewardedAd()
        NavigationStateManager.navigationState.postValue(NavigationState.FeatureNavigation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NavigationStateManager.navigationState.postValue(NavigationState.FeatureNavigation)
        permissionsManager.requestNotificationPermissionIfRequired(
            requireCompatActivity()
        )
        // The same argument key is read on each view creation, so a recreated view shows the same
        // category.
        categoryId = arguments?.getString("categoryId") ?: utils.returnSingleRingtonesCatId()


        if (!catOpenedEventFired) {
            appEventsHelper.logCategoryOpened(categoryId)
            catOpenedEventFired = true
        }

        // Reset on each new view so that after returning from the detail screen, the next tap or
        // swipe can navigate again.
        oneTimeSwitchActive = true
        // Raises this view above its siblings while it is shown.
        ViewCompat.setTranslationZ(requireView(), 100f)
        viewModel.resetCurrentSongId()

        Timber.tag(RingtonesFragment::class.java.name)

        // Connectivity changes feed the view model's online flag, and null emissions are skipped.
        ConnectionLiveData(requireCompatActivity()).observe(
            viewLifecycleOwner
        ) {
            it?.let {
                viewModel.setOnline(it)
            }
        }

        observe(viewModel.getCategoryNameInEnglish(categoryId)) {
            onCatEngNameReceived(it)
        }

        // Every emission rebuilds the whole adapter list, ads included.
        observe(viewModel.getRingtonesByCategoryId(categoryId)) {
            onViewDataChange(it)
        }

        observe(viewModel.event) {
            onViewEvent(it)
        }

        observe(viewModel.isUserPremium) {
            userPremiumStateChanged(it)
        }
        observe(viewModel.durationProgress) {
            songProgressChanged(it)
        }
        observe(adsManager.nativeAdStateChanges) {
            nativeAdStateChanges(it)
        }

        viewModel.exoPlayerStateError.observe(viewLifecycleOwner, Observer {
            fireErrorDialogMusicPlayer()
        })

        // Any player state change rebinds every row so that play/stop icons update.
        viewModel.exoPlayerState.observe(viewLifecycleOwner, Observer {
            viewAdapter.notifyDataSetChanged()
        })

        handleOnBackPressed()
    }

    private fun userPremiumStateChanged(userIsPremium: Boolean) {
        premiumUser = userIsPremium
        Timber.e("UserPremiumStateChanged fired %s", userIsPremium)
    }

    /**
     * The progress string is stored in the view model, and only the row at positionInList is
     * rebound to show it.
     */
    fun songProgressChanged(progress: String) {
        viewModel.setSongProgress(progress)
        viewAdapter.notifyItemChanged(positionInList)
    }

    /**
     * The name is stripped of special characters, cut to 20 characters and wrapped. A 25-character
     * cleaned name becomes "ringtones_" + 20 characters + "_opened", which is 37 characters and
     * stays within Firebase's 40-character event-name limit.
     */
    private fun onCatEngNameReceived(catEngName: String) {
        Timber.i("onCatEngNameReceived---> $catEngName")
        var eventName = Utils.specialCharactersRemover(catEngName)
        if (eventName.length > 20) {
            eventName = eventName.subSequence(0, 20).toString()
        }
        eventName = "ringtones_$eventName" + "_opened"
        appEventsHelper.logEvent(
            analyticsTypeList = listOf(
                AppEventsHelper.AnalyticsType.Firebase
            ), oneTimeLogEvent = false, eventName = eventName
        )
    }

    /**
     * Row numbers are 1-based and written onto the shared ringtone objects. Ads are inserted in
     * the order adsManager returns them, so each insertion shifts later indices. With 10 ringtones
     * and ads at 3 and 7, the second ad lands after the first ad has already shifted the list. An
     * ad whose position is not below the ringtone count, such as 5 in a list of 5, is left out.
     */
    private fun onViewDataChange(ringtonesList: List<RingtoneFullData>) {
        val newList = mutableListOf<Any?>()
        newList.addAll(ringtonesList)
        for (i in ringtonesList.indices) {
            ringtonesList[i].ringtone.listNumberIndicator = i + 1
        }
        // add the Native ads
        val generalListSize = ringtonesList.size
        numOfItemsLabel = generalListSize.toString()

        //get all native ads from ad manager
        val nativeAdsList =
            adsManager.ReturnAllAdsFromType(BaseNativeAd.NativeAdScreenType.RINGTONE_LIST_NATIVE)

        for (item in nativeAdsList) {
            if (item is BaseNativeAd.ListNativeInterface) {
                if (item.positionInList < generalListSize)
                    newList.add(item.positionInList, item)
            }
        }
        viewAdapter.submitList(newList)
    }

    private fun onViewEvent(viewEvent: RingtoneListViewEvent) {
        if (viewEvent is RingtoneListViewEvent.OpenSingleRingtone) {
            navigateToSingleRingtone(viewEvent.ringtoneFullData)
        } else if (viewEvent is RingtoneListViewEvent.PlayStopSound) {
            viewModel.playStopSounds(viewEvent.ringtone)
            // Recorded after the toggle so that later progress updates refresh this row.
            positionInList = viewEvent.position
        } else if (viewEvent is RingtoneListViewEvent.FireNoInternetDialog) {
            fireNoInternetDialog()
            // Rebinds every row after the offline dialog is requested.
            viewAdapter.notifyDataSetChanged()
        }

    }

    private var oneTimeSwitchActive = true

    /**
     * Playback is stopped only when a different ringtone is opened, so the current preview carries
     * into the detail screen. A failed navigate is swallowed, and the guard then stays off until
     * the view is recreated.
     */
    private fun navigateToSingleRingtone(ringtoneFullData: RingtoneFullData) {
        if (!oneTimeSwitchActive) return

        oneTimeSwitchActive = false
        if (viewModel.currentRingtoneid != ringtoneFullData.ringtone.id)
            viewModel.stopPlayer()
        try {
            findNavController().navigate(
                RingtonesFragmentDirections.actionRingtonesFragmentToSingleRingtoneFragment(
                    ringtoneFullData
                )
            )
        } catch (e: Exception) {
        }
    }

    /**
     * The change details are not read. Each position from the remote ad configuration that falls
     * within the current list is rebound.
     */
    private fun nativeAdStateChanges(nativeAdStateChanges: BaseNativeAd.NativeAdStateChanges) {
        val nativeAdsConfigurationList = remoteConfigHelper.getAdsRingtoneListConfiguration()

        for (nativeConfig in nativeAdsConfigurationList.adIDS) {
            if ((nativeConfig.position >= 0) && (nativeConfig.position < viewAdapter.currentList.size)) {
                viewAdapter.notifyItemChanged(nativeConfig.position)
            }
        }
    }

    /**
     * The guard is still set only if no navigation was attempted, and in that case playback stops
     * with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Playback does not outlive the list view, except when it continues into the detail screen.
        if (oneTimeSwitchActive)
            viewModel.stopPlayer()
    }

    /**
     * Back stops playback and finishes the whole activity instead of popping the back stack. The
     * callback is tied to the view lifecycle, so it is removed along with the view.
     */
    private fun handleOnBackPressed() {
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.stopPlayer()
                requireActivity().finish()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    override fun onPause() {
        super.onPause()
        // Records the first visible adapter position, with ad rows included in the count.
        savedPositionInList = linearLayoutManager.findFirstVisibleItemPosition()
    }


}
