/*
 * Runs the ringtone search screen. Every query edit, submit and focus change goes through
 * updateSearchState, which restyles the search bar (margins, background, icons, navigation state)
 * and either sends the query to SearchViewModel or forces the view model's empty state. The view
 * model's result list and click events flow back through observers into the result adapter and
 * into navigation to a category or single-ringtone screen. onInitDataBinding reads the repository,
 * billing and ads helpers, so onInitDependencyInjection must have set them first.
 * lastEnteredString survives recreation through the saved-state bundle, and searchForceToTop
 * records whether the bar is expanded so the back handler can choose between clearing the search
 * and going home.
 */
package com.landetor.ringtones.ui.fragments

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.SearchView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.marginBottom
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landetor.classes.di.DynamicModuleDependencies
import com.landetor.common.ui.base.BaseFragment
import com.landetor.common.ui.communication.viewevents.NavigationUserEvents
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.common.ui.extensions.observe
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.video.RewordedVideoHelper
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.core.navigation.NavigationState
import com.landetor.core.navigation.NavigationStateManager
import com.landetor.core.utils.Utils
import com.landetor.ringtones.R
import com.landetor.ringtones.databinding.FragmentSearchBinding
import com.landetor.ringtones.ui.adapter.CategoryListAdapter
import com.landetor.ringtones.ui.adapter.SearchListAdapter
import com.landetor.ringtones.ui.viewevent.CategoryListViewEvent
import com.landetor.ringtones.ui.viewevent.RingtoneListViewEvent
import com.landetor.ringtones.ui.viewmodels.SearchViewModel
import dagger.hilt.EntryPoints
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class SearchFragment : BaseFragment<FragmentSearchBinding, SearchViewModel>(R.layout.fragment_search) {

    /**
     * Activity-scoped, so it is shared with other fragments: footer re-click events come in
     * through it and go-home requests go out through it.
     */
    private val communicationModel by activityViewModels<InterFragmentCommunicationModel>()

    /**
     * Fields
     */
    var numberOfRT = 0
    /**
     * These category fields are written by onViewEvent from the clicked category and then read by
     * openCategory as navigation arguments, so they always hold the most recent click.
     */
    var id = ""
    var name = ""
    var categoryImageUrl = ""
    var headerBackgroundColor = ""

    /**
     * Kept in step with the view model's premium flag by the observer registered in onViewCreated.
     */
    var isPremium = false

    /**
     * Views
     */
    var actionBarHeight: Int = 0
    /**
     * Each RecyclerView gets its own LinearLayoutManager, because a layout manager cannot be
     * attached to two lists at once.
     */
    private lateinit var linearLayoutManagerMPCategories: LinearLayoutManager
    private lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var searchListAdapter: SearchListAdapter
    lateinit var categoriesAdapterMostPopular: CategoryListAdapter

    lateinit var inAppHelper: InAppHelper

    lateinit var ringtonesRepository: RingtonesRepository

    lateinit var adsManager: AdsManager

    lateinit var rewordedVideoManager: RewordedVideoHelper

    /**
     * lastEnteredString
     */
    var lastEnteredString: String? = null
    /**
     * Bundle key used to save lastEnteredString in onSaveInstanceState and read it back in
     * onViewCreated.
     */
    val lastEnteredStringBundleKey = "lastEnteredStringBundleKey"
    /**
     * SetupSearchMargin sets this to true when the bar is pinned to the top (non-empty query or
     * forced empty state), and BackClickHandler reads it.
     */
    var searchForceToTop = false

    /**
     * These are the platform SearchView's own magnifier and close icons, found by their "android"
     * id names in onViewCreated.
     */
    lateinit var searchBarLoopIcon: ImageView
    lateinit var searchBarXIcon: ImageView


    /**
     * Pulls the shared helpers from the application's Hilt entry point instead of field injection,
     * and assigns them before any other setup reads them.
     */
    override fun onInitDependencyInjection() {
        val dynamicModuleDependencies = EntryPoints.get(requireActivity().application, DynamicModuleDependencies::class.java)
        rewordedVideoManager = dynamicModuleDependencies.rewardedVideoHelper()
        adsManager = dynamicModuleDependencies.adsManager()
        ringtonesRepository = dynamicModuleDependencies.ringtonesRepository()
        inAppHelper = dynamicModuleDependencies.inAppHelper()
    }

    override fun onInitDataBinding() {
        viewBinding.fragment = this
        val searchViewModel: SearchViewModel by viewModels()
        // The view model needs its dependencies before it is published to the binding, so
        // initDependencies runs first and the assignment follows.
        searchViewModel.initDependencies(ringtonesRepository, inAppHelper, requireContext().applicationContext)
        viewModel = searchViewModel
        viewBinding.viewModel = viewModel

        linearLayoutManager = LinearLayoutManager(context)

        searchListAdapter = SearchListAdapter(requireContext().applicationContext, viewModel)
        viewBinding.searchResultsFoundResults.searchResultsRecyclerView.apply {
            adapter = searchListAdapter
            layoutManager = linearLayoutManager
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        setRecyclerViewItemTouchListener()

        categoriesAdapterMostPopular = CategoryListAdapter(
            requireContext().applicationContext, viewModel,
            adsManager = adsManager,
        )
        linearLayoutManagerMPCategories = LinearLayoutManager(context)
        viewBinding.searchResultsInitial.mpCategoriesRecyclerView.apply {
            adapter = categoriesAdapterMostPopular
            layoutManager = linearLayoutManagerMPCategories
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    /**
     * Stores the last query so that onViewCreated can rebuild the bar and results after the
     * fragment is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(lastEnteredStringBundleKey, lastEnteredString)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adsManager.addFixBottomAd()
        adsManager.loadBannerAd()

        if (savedInstanceState != null) {
            lastEnteredString = savedInstanceState.getString(lastEnteredStringBundleKey, null)
        }

        val typedValue = TypedValue()
        // If the theme does not resolve actionBarSize, actionBarHeight stays 0 and the collapsed
        // bar gets no top offset.
        if (requireActivity().theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
        }

        Timber.tag("search_test")

        // With isIconifiedByDefault false the field is shown expanded; clearFocus keeps the
        // keyboard from opening on entry.
        viewBinding.searchView.isIconifiedByDefault = false
        viewBinding.searchView.clearFocus()

        searchBarLoopIcon = viewBinding.searchView.requireViewById(resources.getIdentifier("search_mag_icon", "id", "android"))
        searchBarXIcon = viewBinding.searchView.requireViewById(resources.getIdentifier("search_close_btn", "id", "android"))

        // The close icon is hidden by flattening scaleY, not by changing visibility, so its layout
        // space stays the same and SetupSearchLoopIcon can show it again by setting scaleY to 1.
        searchBarXIcon.scaleY = 0f

        // Submit and every text change take the same path, so results update as the user types;
        // returning true marks both events as handled.
        viewBinding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                updateSearchState(query)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                updateSearchState(newText)
                return true
            }
        })

        viewBinding.searchView.setOnQueryTextFocusChangeListener { view, hasFocus ->
            // Focus lost once the tab is left would post Search's header state over the next screen's.
            if (!isResumed) return@setOnQueryTextFocusChangeListener
            // The empty state is forced only when the field gains focus with no text. For example,
            // tapping an empty bar gives (null, true); losing focus gives (lastEnteredString,
            // false).
            updateSearchState(lastEnteredString, hasFocus && lastEnteredString.isNullOrEmpty())
        }

        handleOnBackPressed()

        observe(viewModel.searchedItemsList, ::onSearchListUpdate)
        observe(viewModel.event, ::onViewEvent)
        observe(viewModel.ringtoneEvent, ::onRingtoneViewEvent)

        viewModel.isUserPremium().observe(viewLifecycleOwner) { premium ->
            isPremium = premium
        }

        observe(communicationModel.searchFooterReClickEvent) {
            if (it == NavigationUserEvents.SearchFooterReClicked) {
                // Setting iconified to true and then false collapses and re-expands the view
                // before the query is cleared; setQuery with an empty string fires
                // onQueryTextChange, which routes through updateSearchState.
                viewBinding.searchView.isIconified = true
                viewBinding.searchView.isIconified = false
                viewBinding.searchView.setQuery("", false)
            }
        }

        viewModel.UpdateMostPopularCategories()

        // Rebuilds bar styling and results from the restored query. After recreation with "rock"
        // saved, this calls updateSearchState("rock", false).
        updateSearchState(lastEnteredString, viewBinding.searchView.hasFocus() && lastEnteredString.isNullOrEmpty())

        // After 300 ms, an empty field is collapsed and re-expanded once more; the job is tied to
        // the view lifecycle, so it is cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(300)
            if (viewBinding.searchView.query.isEmpty()) {
                viewBinding.searchView.isIconified = true
                viewBinding.searchView.isIconified = false
            }
        }
    }


    /**
     * React on ringtone list item click
     */
    private fun onRingtoneViewEvent(viewEvent: RingtoneListViewEvent?) {
        when (viewEvent) {
            is RingtoneListViewEvent.OpenSingleRingtone -> {
                navigateToSingleRingtone(
                    ringtoneFullData = viewEvent.ringtoneFullData,
                )
            }
            else -> {}
        }
    }

    /**
     * ViewModel interactions
     */
    fun updateSearchState(newQueryText: String?, forceStateToEmptyQuery: Boolean = false) {
        // The hint is restored on every call because the forced-empty branch below clears it.
        viewBinding.searchView.queryHint = resources.getString(com.landetor.core.R.string.title_ringtones)

        // The forced branch changes only the view state and styling. It leaves lastEnteredString
        // and the view model's query unchanged.
        if (forceStateToEmptyQuery) {
            viewModel.ForceUpdateViewStateToEmpty()
            SetupSearchMargin(newQueryText, forceMarginToZero = true)
            SetupSearchLoopIcon(newQueryText, forceSearchIconHide = true)
            viewBinding.searchView.queryHint = ""
        } else {
            SetupSearchLoopIcon(newQueryText)
            SetupSearchMargin(newQueryText)
            viewModel.UpdateWithUserQueryText(newQueryText, requireContext())
            lastEnteredString = newQueryText
            // Clearing focus while the field is focused fires the focus listener with hasFocus
            // false, which calls back here on the non-forced path.
            if (newQueryText.isNullOrEmpty()) {
                viewBinding.searchView.clearFocus()
            }
        }
    }

    /**
     * Collapsed: top margin = actionBarHeight, side margins = 16 dp in px. Any non-empty query or
     * a forced call sets all three to 0 and pins the bar to the top.
     */
    fun SetupSearchMargin(newQueryText: String?, forceMarginToZero: Boolean = false) {
        var topMargin = actionBarHeight
        var horizontalMargin = with(Utils) { 16.px }

        val consideredToBePressed = newQueryText.isNullOrEmpty().not() || forceMarginToZero
        searchForceToTop = consideredToBePressed

        if (consideredToBePressed) {
            topMargin = 0
            horizontalMargin = 0
        }

        SetupNavigationState(if (consideredToBePressed) NavigationState.BackButtonNoSettings else NavigationState.BackButton)
        setupSearchBackground(if(consideredToBePressed) com.landetor.core.R.drawable.search_bg  else com.landetor.core.R.drawable.search_bg_round_corner)
        val params = viewBinding.searchView.layoutParams as ViewGroup.MarginLayoutParams
        // Only top and sides change; the bottom margin is read from the current value and kept.
        params.setMargins(horizontalMargin, topMargin, horizontalMargin, viewBinding.searchView.marginBottom)

        viewBinding.searchView.layoutParams = params
    }

    private fun SetupNavigationState(navigationState: NavigationState) {
        // postValue applies the state asynchronously on the main thread, so observers see it after
        // this call returns.
        NavigationStateManager.navigationState.postValue(navigationState)
    }

    private fun setupSearchBackground(backgroundDrawableID: Int) {
        viewBinding.searchView.background = ContextCompat.getDrawable(requireContext(), backgroundDrawableID)
    }

    fun SetupSearchLoopIcon(newQueryText: String?, forceSearchIconHide: Boolean = false) {
        // Magnifier is shown only for an empty query that is not forced hidden; the X is shown
        // only for a non-empty query. For example, "a" gives magnifier 0f and X 1f, while ""
        // unforced gives magnifier 1f and X 0f.
        searchBarLoopIcon.scaleY = if (newQueryText.isNullOrEmpty().not() || forceSearchIconHide) 0f else 1f
        searchBarXIcon.scaleY = if (newQueryText.isNullOrEmpty()) 0f else 1f
    }

    private fun setRecyclerViewItemTouchListener() {
        // Hides the keyboard as soon as the user starts dragging the results; settling and idle
        // states are ignored.
        viewBinding.searchResultsFoundResults.searchResultsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    HideKeyboard()
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Dropping focus on pause means the field does not keep the keyboard open while another
        // screen is shown.
        viewBinding.searchView.clearFocus()
    }

    private fun handleOnBackPressed(){
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                BackClickHandler()
            }
        }
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed. It
        // is created enabled, so back presses reach BackClickHandler while this view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    private fun BackClickHandler() {
        // Bar not pinned: leave search and ask the host to go home. Pinned with text: only clear
        // the query. Pinned but empty: drop focus, then clear.
        if (!searchForceToTop) {
            viewBinding.searchView.clearFocus()
            communicationModel.goHomeEvent.postValue((NavigationUserEvents.GoToHomeFromSearch))
        } else {
            if (!lastEnteredString.isNullOrEmpty()) {
                // Clearing the query fires onQueryTextChange(""), and updateSearchState then
                // unpins the bar and clears focus.
                viewBinding.searchView.setQuery("", false)
            } else {
                viewBinding.searchView.clearFocus()
                viewBinding.searchView.setQuery("", false)
            }
        }
    }

    /**
     * ViewModel observes
     */
    private fun onSearchListUpdate(searchedItemsList: List<Any?>?) {
        // The list is dereferenced with !!, so a null emission throws here.
        Timber.i("searchedItemsList size ----> " + searchedItemsList!!.size)
        // The scroll to the top runs in the commit callback, after the adapter has applied the new
        // list, so it lands on the new first item.
        searchListAdapter.submitList(searchedItemsList) {
            viewBinding.searchResultsFoundResults.searchResultsRecyclerView.scrollToPosition(0)
        }
    }

    private fun onViewEvent(viewEvent: CategoryListViewEvent) {
        // Only category-open events are handled; the list is flattened into the fields above
        // before navigating.
        when (viewEvent) {
            is CategoryListViewEvent.OpenCategoryRingtones -> {
                id = viewEvent.category.category.id
                name = viewEvent.category.catName.catName.toString()
                numberOfRT = viewEvent.category.category.number_of_ringtones
                categoryImageUrl = viewEvent.category.category.image_url
                headerBackgroundColor = viewEvent.category.category.category_color
                openCategory()
            }
        }
    }

    private fun openCategory() {
        // The Safe Args direction takes the values stored by onViewEvent, in this order.
        findNavController().navigate(
            SearchFragmentDirections.actionSearchFragmentToRingtonesFragment(
                id,
                name,
                numberOfRT,
                categoryImageUrl,
                headerBackgroundColor,
            )
        )
    }

    private fun navigateToSingleRingtone(ringtoneFullData: RingtoneFullData) {
        findNavController().navigate(
            SearchFragmentDirections.actionSearchFragmentToSingleRingtoneFragment(
                ringtoneFullData,
            )
        )
    }

    /**
     * Drops focus first so the keyboard closes, then asks the host through the shared model to go
     * to the home root.
     */
    fun GoToCategoryTab() {
        viewBinding.searchView.clearFocus()
        communicationModel.goHomeEvent.postValue((NavigationUserEvents.GoToHomeRootFromSearch))
    }

    fun HideKeyboard() {
        // If no view has focus there is no window token to use, and the keyboard is left alone.
        val view = requireActivity().currentFocus
        if (view != null) {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
