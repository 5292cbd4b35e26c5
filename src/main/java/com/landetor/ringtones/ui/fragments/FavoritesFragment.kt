/*
 * Shows the user's favorite ringtones in a RecyclerView with native list ads mixed in, plays
 * previews, and opens a ringtone's detail screen on tap or left swipe. onInitDependencyInjection
 * fills the collaborator fields, onInitDataBinding hands them to the view model and builds the
 * adapter, and onViewCreated attaches the observers. Ringtone lists from the view model pass
 * through onViewDataChange, which numbers them and inserts ads before submitting them to the
 * adapter. Row actions come back as RingtoneListViewEvent into onViewEvent. positionInList is
 * shared between play events and progress updates, so each progress tick redraws one row.
 */
package com.landetor.ringtones.ui.fragments

import android.content.Intent
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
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
import com.landetor.core.exoplayer.ExoPlayerState
import com.landetor.core.exoplayer.MusicService
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.navigation.NavigationState
import com.landetor.core.navigation.NavigationStateManager
import com.landetor.core.utils.Utils
import com.landetor.ringtones.R
import com.landetor.ringtones.databinding.FragmentFavoritesBinding
import com.landetor.ringtones.ui.adapter.RingtonesListAdapter
import com.landetor.ringtones.ui.adapter.holder.RingtoneViewHolder
import com.landetor.ringtones.ui.viewevent.RingtoneListViewEvent
import com.landetor.ringtones.ui.viewmodels.FavoritesViewModel
import dagger.hilt.EntryPoints
import timber.log.Timber

class FavoritesFragment : BaseFragment<FragmentFavoritesBinding, FavoritesViewModel>(R.layout.fragment_favorites) {
    init {
        // Timber.tag applies only to the next log call made on this thread.
        Timber.tag(FavoritesFragment::class.java.name)
    }

    /**
     * Scoped to the activity, so other screens see the navigation and dialog requests posted here.
     */
    private val communicationModel: InterFragmentCommunicationModel by activityViewModels()
    lateinit var viewAdapter: RingtonesListAdapter
    /**
     * Adapter index of the row last played or stopped. PlayStopSound sets it and
     * songProgressChanged reads it. It starts at 0.
     */
    private var positionInList = 0

    /**
     * These lateinit fields are filled in onInitDependencyInjection. onInitDataBinding reads them,
     * so it must run after that method.
     */
    lateinit var adsManager: AdsManager
    lateinit var remoteConfigHelper: RemoteConfigHelper
    lateinit var utils: Utils
    lateinit var ringtonesRepository: RingtonesRepository
    lateinit var musicService: MusicService
    lateinit var appEventsHelper: AppEventsHelper
    /**
     * Created in onViewCreated and dereferenced with !! while a swipe is drawn, so it has to exist
     * before any swipe happens.
     */
    private var swipeBackground: ColorDrawable? = null

    override fun onInitDependencyInjection() {
        // The collaborators come from the application-level Hilt entry point, not from field
        // injection.
        val hiltEntryPoint =
            EntryPoints.get(requireActivity().application, DynamicModuleDependencies::class.java)
        adsManager = hiltEntryPoint.adsManager()
        remoteConfigHelper = hiltEntryPoint.remoteConfigHelper()
        utils = hiltEntryPoint.utils()
        ringtonesRepository = hiltEntryPoint.ringtonesRepository()
        musicService = hiltEntryPoint.musicService()
        appEventsHelper = hiltEntryPoint.appEventsHelper()
    }

    override fun onInitDataBinding() {
        // initDependencies runs before setViewModel so the model has its collaborators before the
        // binding and adapter use it.
        val viewModel: FavoritesViewModel by viewModels()
        viewModel.initDependencies(
            ringtonesRepository, musicService, appEventsHelper, utils
        )

        setViewModel(viewModel)
        viewBinding.viewModel = getViewModel()

        // The adapter holds the view model, so row clicks reach the model, which sends back
        // RingtoneListViewEvent values.
        viewAdapter = RingtonesListAdapter(getViewModel(), requireContext().applicationContext, adsManager)
        viewBinding.includeListFavorites.favoriteList.run {
            adapter = viewAdapter
            // This fix a blink problem when notifyItemChange occurs
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // Attaching the helper turns on left-swipe-to-open, handled by itemTouchCallback.
        ItemTouchHelper(itemTouchCallback).attachToRecyclerView(viewBinding.includeListFavorites.favoriteList)
    }

    override fun onResume() {
        super.onResume()
        // The ad loads and the navigation state post repeat on every resume, not just the first.
        adsManager.addRingtoneListAds()
        adsManager.addFixBottomAd()
        adsManager.loadBannerAd()
        adsManager.loadRewardedAd()
        NavigationStateManager.navigationState.postValue(NavigationState.FeatureNavigation)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the current song id before the observers below are attached.
        getViewModel().resetCurrentSongId()

        // Connectivity changes go to the view model. Null values are ignored.
        ConnectionLiveData(requireCompatActivity()).observe(viewLifecycleOwner) {
            it?.let {
                getViewModel().setOnline(it)
            }
        }

        observe(this, getViewModel().data, ::onViewDataChange)
        observe(this, getViewModel().event, ::onViewEvent)
        observe(this, getViewModel().durationProgress, ::songProgressChanged)
        observe(this, adsManager.nativeAdStateChanges, ::nativeAdStateChanges)
        // Any player state change redraws every row, since the playing row's controls depend on
        // that state.
        getViewModel().exoPlayerState.observe(viewLifecycleOwner) {
            Timber.v("ringtone list refresh on exoPlayer state change (Play, Stop, Buffering")
            viewAdapter.notifyDataSetChanged()
        }
        getViewModel().exoPlayerStateError.observe(viewLifecycleOwner) {
            Timber.e("Favorites ringtone ---> , exoPlayerStateError")
            fireErrorDialogMusicPlayer()
        }

        // This green fill is painted in the gap left behind a row as it is swiped left.
        swipeBackground = ColorDrawable(ContextCompat.getColor(requireContext(), com.landetor.core.R.color.green))

        viewBinding.includeListFavoritesEmpty.browseBtn.setOnClickListener {
            // The empty-state browse button asks the host to go to the home root.
            communicationModel.goHomeEvent.postValue(NavigationUserEvents.GoToHomeRootFromFavorites)
        }
        handleOnBackPressed()
    }

    // Data
    private fun onViewDataChange(
        ringtonesList: List<RingtoneFullData>
    ) {
        // The list is typed Any so ringtone items and ad objects can share one adapter list.
        val ringtonesListWithAds: MutableList<Any> = mutableListOf()

        ringtonesListWithAds.addAll(ringtonesList)

        // Numbers start at 1 and are set before any ads go in, so ads do not shift them. Three
        // ringtones get 1, 2 and 3 even if an ad lands at index 1.
        ringtonesList.forEachIndexed { i, item ->
            item.ringtone.listNumberIndicator = i + 1
        }


        Timber.v("ringtonesList ${ringtonesList.size}")

        // Add Native List
        val ringtoneListSize = ringtonesList.size

        // The ads requested here are the ones for the ringtone-list screen type.
        val adsList =
            adsManager.ReturnAllAdsFromType(BaseNativeAd.NativeAdScreenType.RINGTONE_LIST_NATIVE)

        Timber.i("adsList size is---> ${adsList.size}")

        // Ads are inserted one by one in list order, and each insert shifts the items after it.
        // Only ads of ListNativeInterface are placed, and only when their position is below the
        // ringtone count. With 3 ringtones, an ad at position 2 goes between the second and third,
        // and an ad at 3 is dropped. An empty favorites list therefore shows no ads.
        adsList.forEach {
            if (it is BaseNativeAd.ListNativeInterface) {
                if (it.positionInList < ringtoneListSize) {
                    ringtonesListWithAds.add(it.positionInList, it)
                }
            }

        }

        // The adapter's currentList becomes this combined list, which nativeAdStateChanges checks
        // positions against.
        viewAdapter.submitList(ringtonesListWithAds)
    }

    private fun onStateOfPlayerChanged(position: MutableLiveData<ExoPlayerState>) {
        viewAdapter.notifyDataSetChanged()
    }

    // Data Changed
    fun songProgressChanged(progress: String) {
        // The progress text is stored on the view model, and only the row at positionInList is
        // rebound, not the whole list.
        viewModel.setSongProgress(progress)
        viewAdapter.notifyItemChanged(positionInList)
    }

    // Events
    private fun onViewEvent(event: RingtoneListViewEvent) {
        when (event) {
            is RingtoneListViewEvent.OpenSingleRingtone -> navigateToSingleRingtone(event.ringtoneFullData)
            is RingtoneListViewEvent.PlayStopSound -> {
                // The position and id are recorded so later progress updates redraw this row.
                viewModel.playStopSounds(event.ringtone)
                positionInList = event.position
                id = event.ringtone.id
            }
            is RingtoneListViewEvent.FireNoInternetDialog -> {
                fireNoInternetDialog()
                // After the dialog request, every row is redrawn so none keeps a pending play
                // state.
                viewAdapter.notifyDataSetChanged()
            }
            else   ->{
            }
        }
    }

    private fun navigateToSingleRingtone(item: RingtoneFullData) {
        // Playback keeps going into the detail screen only when the opened ringtone is the one
        // currently loaded. Otherwise the player stops.
        if (viewModel.currentRingtoneid != item.ringtone.id) viewModel.stopPlayer()
        findNavController().navigate(FavoritesFragmentDirections.actionFavoritesFragmentToSingleRingtoneFragment2(
                item))
    }

    // Swiping a ringtone to the left opens it
    private val itemTouchCallback: ItemTouchHelper.SimpleCallback =
            object : ItemTouchHelper.SimpleCallback(0,
                                                    ItemTouchHelper.LEFT) {
                // Only ringtone rows can be swiped. Ad rows return 0, which turns swiping off for
                // them.
                override fun getSwipeDirs(recyclerView: RecyclerView,
                                          viewHolder: RecyclerView.ViewHolder) =
                        if (viewHolder is RingtoneViewHolder) super.getSwipeDirs(recyclerView,
                                                                                 viewHolder) else 0

                // The drag directions are 0, so onMove is never used for reordering.
                override fun onMove(recyclerView: RecyclerView,
                                    viewHolder: RecyclerView.ViewHolder,
                                    target: RecyclerView.ViewHolder): Boolean = true

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    // The item is read by layout position. Anything that is not a
                    // RingtoneFullData, such as an ad, is ignored.
                    val position = viewHolder.layoutPosition
                    (viewAdapter.getItemAtPosition(position) as? RingtoneFullData)?.let {
                        navigateToSingleRingtone(it)
                    }
                }

                override fun onChildDraw(c: Canvas,
                                         recyclerView: RecyclerView,
                                         viewHolder: RecyclerView.ViewHolder,
                                         dX: Float,
                                         dY: Float,
                                         actionState: Int,
                                         isCurrentlyActive: Boolean) {
                    super.onChildDraw(c,
                                      recyclerView,
                                      viewHolder,
                                      dX,
                                      dY,
                                      actionState,
                                      isCurrentlyActive)
                    val itemView = viewHolder.itemView
                    when {
                        // A negative dX means a left swipe. The fill runs from 20 px left of the
                        // row's moved edge to its right edge. For a row ending at 1080 with dX
                        // −300, the bounds are 760 to 1080. Any other dX gives empty bounds, so
                        // nothing is painted.
                        dX < 0 -> swipeBackground!!.setBounds(itemView.right + dX.toInt() - 20,
                                    itemView.top,
                                    itemView.right,
                                    itemView.bottom)
                        else -> swipeBackground!!.setBounds(0, 0, 0, 0)
                    }
                    swipeBackground!!.draw(c)
                }
            }

    /**
     * The id of the ringtone last played or stopped, set together with positionInList.
     */
    var id = ""

    // on Back Pressed
    private fun handleOnBackPressed() {
        // The callback is on from the start and tied to viewLifecycleOwner, so it is removed with
        // the view. Back stops playback and sends the user home instead of popping the back stack.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                getViewModel().stopPlayer()
                communicationModel.goHomeEvent.postValue(NavigationUserEvents.GoToHomeFromFavorites)
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
                callback)
    }

    /*-----------------------------------------------------------------------------
    *
    * Go over list of ad ids in the config file
    *   - check position of ad is valid
    *   - refresh the list item at this position
    *
    ------------------------------------------------------------------------------*/

    private fun nativeAdStateChanges(nativeAdStateChanges: BaseNativeAd.NativeAdStateChanges){

        Timber.i("***** CategoryFragment--> state changed for ad %s to %s %s",
            nativeAdStateChanges.nativeAd.nativeAdScreenType,
            nativeAdStateChanges.nativeAdState,
            if (nativeAdStateChanges.nativeAd is BaseNativeAd.ListNativeInterface)
                "This is list type native ad and it's position in list is ${nativeAdStateChanges.nativeAd.positionInList}"
            else
                "and This is list type native"
        )
        // Every configured ad position inside the current list is redrawn, whichever ad changed.
        // With 10 items, positions 3 and 12 refresh only row 3, and negative positions are
        // skipped.
        remoteConfigHelper.getAdsRingtoneListConfiguration().adIDS.forEach { ad ->
            if ( (ad.position >= 0) && (ad.position < viewAdapter.currentList.size) ) {
                viewAdapter.notifyItemChanged(ad.position)
            }
        }
    }

    private fun goToWifiSettings() {
        // Opens the system Wi-Fi settings. The no-internet dialog uses this as its settings
        // action.
        startActivity(Intent(android.provider.Settings.ACTION_WIFI_SETTINGS))
    }

    // Set Dialog Function
    private fun fireNoInternetDialog() {
        // The host shows the dialog. The three lambdas are run by its settings, cancel and
        // connected actions.
        communicationModel.moduleNavigation.postValue(NavigationUserEvents.NoInternetConnection(
                { goToWifiSettings() },
                { cancelFunctionNoInternet() },
                { onInternetConnected() },
                true))
    }

    // Set Dialog Function
    private fun fireErrorDialogMusicPlayer() {
        // The retry action replays the last URL through the view model.
        communicationModel.moduleNavigation.postValue(NavigationUserEvents.ErrorGettingDataEvent(
            { retryFunctionMusicPlayer() },
            { cancelFunctionMusicPlayer() },
            true))
    }

    // Set Fun to Perform Actions of Dialog's Buttons
    private fun cancelFunctionNoInternet() {}
    /**
     * The cancel and connected callbacks do nothing, so those dialog actions only close the dialog
     * as far as this fragment is concerned.
     */
    private fun cancelFunctionMusicPlayer() {}

    private fun retryFunctionMusicPlayer() {
        viewModel.RetryPlayingLastUrl()
    }

    private fun onInternetConnected() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Playback stops whenever the view is torn down, including when the user navigates away.
        getViewModel().stopPlayer()
    }

    /**
     * Public access to positionInList. Changing it moves which row the progress updates redraw.
     */
    fun getPositionInList(): Int {
        return positionInList
    }

    fun setPositionInList(positionInList: Int) {
        this.positionInList = positionInList
    }

}
