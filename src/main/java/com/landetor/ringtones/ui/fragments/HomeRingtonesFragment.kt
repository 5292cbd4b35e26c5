/*
 * Hosts the ringtones section's bottom navigation bar, a connectivity notice and a fixed bottom ad
 * slot, and wires them to shared view models, ads and remote-config helpers. Dependencies come
 * from a Hilt entry point in onInitDependencyInjection, which has to run before onInitDataBinding
 * gives inAppHelper to the view model and before onViewCreated uses the helpers. onViewCreated
 * subscribes to connectivity, premium, navigation-state and ad-state streams, and every ad-related
 * change goes through processBottomAdState, which picks at most one view for fixedBottomWrapper.
 * Go-pro and go-home events posted by other fragments become bottom-menu selections.
 */
package com.landetor.ringtones.ui.fragments

import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.landetor.classes.di.DynamicModuleDependencies
import com.landetor.common.ui.base.BaseFragment
import com.landetor.common.ui.communication.viewevents.NavigationUserEvents
import com.landetor.common.ui.communication.viewevents.PremiumUserEvents
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.common.ui.extensions.observe
import com.landetor.common.ui.extensions.setupWithNavController
import com.landetor.common.ui.livedata.ConnectionLiveData
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.nativeads.BaseNativeAd
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.core.navigation.NavigationState
import com.landetor.core.navigation.NavigationStateManager
import com.landetor.core.sharedprefs.SharedPrefsManager
import com.landetor.core.utils.LastActiveModule
import com.landetor.ringtones.R
import com.landetor.ringtones.databinding.FragmentHomeBinding
import com.landetor.ringtones.ui.viewmodels.HomeViewModel
import com.google.android.gms.ads.AdView
import dagger.hilt.EntryPoints
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class HomeRingtonesFragment :
    BaseFragment<FragmentHomeBinding, HomeViewModel>(R.layout.fragment_home) {

    init {
        Timber.tag(HomeRingtonesFragment::class.java.name)
    }

    lateinit var inappHelper: InAppHelper
    lateinit var adsManager: AdsManager
    lateinit var remoteConfigHelper: RemoteConfigHelper
    lateinit var sharedPrefsManager: SharedPrefsManager
    lateinit var appEventsHelper: AppEventsHelper
    /**
     * Cached from the premium observer and read by SetupPremiumBtnVisibility; it stays false until
     * the first emission, so the premium item shows by default whenever in-app is enabled.
     */
    var premiumUser = false
    /**
     * Mirrors viewModel.blockingBottomAdActive; while it is true, processBottomAdState keeps the
     * bottom slot empty whatever ads are loaded.
     */
    var bottomAdBlockerActive = false

    /**
     * Scoped to the activity, so events posted by sibling fragments in the same activity reach the
     * observers registered here.
     */
    private val communicationModel: InterFragmentCommunicationModel by activityViewModels()

    /**
     * The lateinit helpers are read by onInitDataBinding and onViewCreated, so this has to run
     * first, or reading them throws UninitializedPropertyAccessException.
     */
    override fun onInitDependencyInjection() {
        val dependencies = EntryPoints.get(
            requireActivity().application,
            DynamicModuleDependencies::class.java
        )
        inappHelper = dependencies.inAppHelper()
        adsManager = dependencies.adsManager()
        remoteConfigHelper = dependencies.remoteConfigHelper()
        sharedPrefsManager = dependencies.sharedPrefsManager()
        appEventsHelper = dependencies.appEventsHelper()
    }

    override fun onInitDataBinding() {
        // The viewModels() delegate is scoped to this fragment, and the instance is stored in the
        // base class field used by the layout binding.
        val vm: HomeViewModel by viewModels()
        viewModel = vm
        viewModel.initDependencies(inappHelper)
        viewBinding.viewModel = viewModel // for binding viewModel variable in layout
    }

    /**
     * Non-null only while the "back online" notice is in its timed window, which keeps a second
     * timer from starting for the same reconnect.
     */
    var showbackOnlineJob: Job? = null
    /**
     * This is the shared manager's LiveData itself, so a post to
     * NavigationStateManager.navigationState from anywhere updates the back and credits buttons
     * here.
     */
    val navigationState: MutableLiveData<NavigationState> =
        NavigationStateManager.navigationState

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appEventsHelper.logSectionImpression(LastActiveModule.RINGTONE_MODULE)
        appEventsHelper.currentlyActiveSection = AppEventsHelper.CurrentlyActiveSection.RINGTONES_SECTION
        // Cleared because the fragment instance can outlive its view, and a leftover job reference
        // would block the notice on the new view.
        showbackOnlineJob = null
        ConnectionLiveData(requireCompatActivity())
            .observe(viewLifecycleOwner) {
                it?.let {
                    // Update text view with connectivity state
                    if (it) {
                        // The notice turns green only if the offline label is showing and no timer
                        // is running; in any other online case, including a repeat online signal
                        // during the timer, the label is hidden at once.
                        if (viewBinding.noInternetLabel.visibility == View.VISIBLE && showbackOnlineJob == null
                        ) {

                            viewBinding.noInternetLabel.text = (resources.getText(com.landetor.core.R.string.back_online_txt))
                            viewBinding.noInternetNotif.setBackgroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    com.landetor.core.R.color.green
                                )
                            )
                            // Example: offline shows the label; online switches it to the
                            // back-online text on green, hides it 2000 ms later and clears the job
                            // so the next reconnect can show the notice again.
                            showbackOnlineJob = lifecycleScope.launch {
                                // keep the "back online" notice visible for a moment, then hide it
                                delay(2000)
                                viewBinding.noInternetLabel.visibility = View.GONE
                                showbackOnlineJob = null
                            }
                        } else {
                            viewBinding.noInternetLabel.visibility = View.GONE
                        }
                    } else {
                        lifecycleScope.launch {
                            viewBinding.noInternetLabel.visibility = View.VISIBLE
                        }
                    }
                }
            }

        // Each observer hands its stream to the matching handler below; the ad-state and blocker
        // streams all end in processBottomAdState.
        observe(communicationModel.goProEvent, ::onViewGoProEvent)
        observe(
            InterFragmentCommunicationModel.goProFromPromoNotification,
            ::onInAppNotificationClicked
        )
        observe(viewModel.blockingBottomAdActive, ::setBottomAdBlockerSate)
        observe(communicationModel.goHomeEvent, ::onViewHomeEvent)
        observe(viewModel.isUserPremium(), ::UserPremiumStateChanged)
        observe(adsManager.nativeAdStateChanges, ::nativeAdStateChanges)
        observe(adsManager.bannerAdStateChanges, ::bannerAdStateChanges)

        // The fixed bottom ad is added and the banner load is started, then processBottomAdState
        // places whatever is already loaded; ads that finish loading later arrive through
        // bannerAdStateChanges or nativeAdStateChanges.
        adsManager.addFixBottomAd()
        adsManager.loadBannerAd()
        adsManager.initializeAppOpenAd()
        processBottomAdState()
        // On a fresh start the bar is set up here; on recreation it is set up in
        // onViewStateRestored instead, so it is set up once either way.
        if (savedInstanceState == null) {
            setupBottomNavigationBar()
        }
        handleOnBackPressed()
        // The back button shows for BackButton, BackWithCredits and any state where
        // isBackButtonNoSettings is true; the credits button shows only for BackWithCredits.
        observe(navigationState) { state ->
            viewBinding.backButton.isVisible = state is NavigationState.BackButton ||
                state.isBackButtonNoSettings() || state is NavigationState.BackWithCredits
            viewBinding.creditsButton.isVisible = state is NavigationState.BackWithCredits
        }
        viewBinding.backButton.setOnClickListener{
            Timber.i("------> back button pressed ")
            requireActivity().onBackPressed()
        }
        viewBinding.creditsButton.setOnClickListener{
            // Reads the static last-used ringtone from SingleRingtoneFragment; the credits button
            // is visible only in the BackWithCredits state.
            val ringtone = SingleRingtoneFragment.lastUsedRingtone
            // The author and licence become anchor tags with their URLs, and the text is inserted
            // as given, without escaping.
            val authorHtmlString: String =
                "<a href=\"" + ringtone.ringtone.author_url + "\"> " + ringtone.ringtone.author + "</a>"
            val licenceHtmlString: String =
                "<a href=\"" + ringtone.ringtone.licence_url + "\"> " + ringtone.ringtone.licence + "</a>"
            val text = resources.getString(com.landetor.core.R.string.dialog_credits_text)
            // Each placeholder is replaced with ignoreCase false, so a placeholder missing from
            // the string resource leaves the text unchanged.
            val textFinal = text.replace("{{CONTENT_NAME}}", ringtone.ringtone.name, false).replace(
                "{{AUTHOR_NAME}}",
                authorHtmlString,
                false
            )
                .replace("{{LICENCE_LABEL}}", licenceHtmlString, false)

            // The Spanned result goes to whichever observer handles moduleNavigation as a
            // CreditsDialogEvent; postValue delivers it on the main thread afterwards, not inline.
            var htmlString = Html.fromHtml(textFinal)
            communicationModel.moduleNavigation.postValue(NavigationUserEvents.CreditsDialogEvent(htmlString))
        }
        setTextsOnBottomNavView()
        SetupPremiumBtnVisibility()
    }

    /**
     * Titles are set in code from the core module's string resources, so the shown labels come
     * from here whatever the menu resource says.
     */
    private fun setTextsOnBottomNavView(){
        viewBinding.bottomNavigation.menu.findItem(R.id.categories_nav_graph).setTitle(getString(com.landetor.core.R.string.home_txt))

        viewBinding.bottomNavigation.menu.findItem(R.id.favorites_fragments_nav_graph).setTitle(getString(com.landetor.core.R.string.favorites_txt))

        viewBinding.bottomNavigation.menu.findItem(R.id.search_nav_graph).setTitle(getString(com.landetor.core.R.string.search_txt))

        viewBinding.bottomNavigation.menu.findItem(R.id.go_pro_nav_graph).setTitle(getString(com.landetor.core.R.string.premium_txt))
    }

    /**
     * Example: offer dialog on in remote config, user not premium, in-app type not NO_INAPP and
     * the prefs key absent, so the key is written, the source becomes APP_ENTRY_OFFER_DIALOG and
     * the premium tab opens; later emissions find the key and do nothing.
     */
    internal fun UserPremiumStateChanged(userIsPremium: Boolean) {
        premiumUser = userIsPremium
        SetupPremiumBtnVisibility()
        // handle dialog on ringtone entry
        if (remoteConfigHelper.getPurchaseOfferDialog() && !userIsPremium && remoteConfigHelper.getInAppType() != RemoteConfigHelper.InAppType.NO_INAPP) {
            // Only the key's presence is checked, and the key is written before navigating, so the
            // offer is shown once until the preferences are cleared.
            if (!sharedPrefsManager.sharedPreferences.contains("premiumDialogOfferShownPrefsKey")) {
                sharedPrefsManager.sharedPreferences.edit()
                    .putBoolean("premiumDialogOfferShownPrefsKey", true).apply()
                communicationModel.setGoProFromWhere(InterFragmentCommunicationModel.InAppScreenLocation.APP_ENTRY_OFFER_DIALOG)
                navigateToGoProSection()
            }
        }
    }

    /**
     * The premium item is hidden for premium users and whenever remote config reports NO_INAPP.
     */
    fun SetupPremiumBtnVisibility() {
        viewBinding.bottomNavigation.menu.findItem(R.id.go_pro_nav_graph).setVisible(
            !premiumUser && remoteConfigHelper.getInAppType() != RemoteConfigHelper.InAppType.NO_INAPP
        )
    }

    /**
     * Counterpart of the savedInstanceState == null check in onViewCreated: on recreation the bar
     * is set up only after view state has been restored.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            setupBottomNavigationBar()
        }
    }

    /**
     * The callback is enabled at creation and tied to viewLifecycleOwner, so it is removed with
     * the view; while active, back finishes the activity instead of popping this fragment.
     */
    private fun handleOnBackPressed() {
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Timber.v("block back to loader")
                    requireCompatActivity().finish()
                }
            }
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, callback)
    }

    /**
     * The graphs attached to the bottom navigation, in this order.
     */
    private val navGraphIds = listOf(
        R.navigation.categories_nav_graph,
        R.navigation.favorites_nav_graph,
        R.navigation.search_nav_graph,
        R.navigation.go_pro_nav_graph
    )

    private fun setupBottomNavigationBar() {
        Timber.v("setupBottomNavigationBar")
        // search_nav_graph is passed with a callback that posts SearchFooterReClicked; the second
        // lambda gets a selected item id and logs a Firebase event for it, and the returned
        // controller LiveData is forwarded to the view model on each change.
        viewBinding.bottomNavigation.setupWithNavController(navGraphIds,
            childFragmentManager,
            R.id.nav_host_container,
            requireActivity().intent,
            R.id.search_nav_graph,
            {
                communicationModel.searchFooterReClickEvent.postValue(
                    NavigationUserEvents.SearchFooterReClicked
                )
            }, { itemId ->
                if (itemId == R.id.categories_nav_graph) {
                    appEventsHelper.logEvent(listOf(AppEventsHelper.AnalyticsType.Firebase), false, "btn_ringtones_explore")
                } else if (itemId == R.id.favorites_fragments_nav_graph) {
                    appEventsHelper.logEvent(listOf(AppEventsHelper.AnalyticsType.Firebase), false, "btn_ringtones_favorites")
                } else if (itemId == R.id.go_pro_nav_graph) {
                    // The go-pro source is set to FOOTER before the premium graph is shown, so the
                    // premium screen can attribute the visit.
                    communicationModel.setGoProFromWhere(InterFragmentCommunicationModel.InAppScreenLocation.FOOTER)
                    appEventsHelper.logEvent(listOf(AppEventsHelper.AnalyticsType.Firebase), false, "btn_ringtones_premium")
                } else if (itemId == R.id.search_nav_graph) {
                    appEventsHelper.logEvent(listOf(AppEventsHelper.AnalyticsType.Firebase), false, "btn_ringtones_search")
                }
            }).observe(viewLifecycleOwner) { controller ->
            viewModel.navigationControllerChanged(controller)
        }
    }

    /**
     * All three go-pro variants open the premium tab and record PREMIUM_DIALOG as the source;
     * UserBoughtInApp returns to the categories root, and other events are ignored.
     */
    internal fun onViewGoProEvent(viewEvent: PremiumUserEvents) {
        if (viewEvent == PremiumUserEvents.GoProFromDialog) {
            navigateToGoProSection()
            communicationModel.setGoProFromWhere(InterFragmentCommunicationModel.InAppScreenLocation.PREMIUM_DIALOG)
            Timber.v("onViewGoProEvent PREMIUM_DIALOG")
        } else if (viewEvent == PremiumUserEvents.GoProFromRingtonesFragment) {
            navigateToGoProSection()
            communicationModel.setGoProFromWhere(InterFragmentCommunicationModel.InAppScreenLocation.PREMIUM_DIALOG)
            Timber.v("onViewGoProEvent PREMIUM_DIALOG")
        } else if (viewEvent == PremiumUserEvents.GoProSingleRingtoneFragment) {
            navigateToGoProSection()
            communicationModel.setGoProFromWhere(InterFragmentCommunicationModel.InAppScreenLocation.PREMIUM_DIALOG)
            Timber.v("onViewGoProEvent PREMIUM_DIALOG")
        } else if (viewEvent == PremiumUserEvents.UserBoughtInApp) {
            navigateToHomeRoot()
        }
    }

    /**
     * Only GoProPromoNotification is handled; the source is recorded as IN_APP_NOTIFICATION after
     * navigating.
     */
    internal fun onInAppNotificationClicked(viewEvent: PremiumUserEvents) {
        if (viewEvent == PremiumUserEvents.GoProPromoNotification) {
            navigateToGoProSection()
            communicationModel.setGoProFromWhere(InterFragmentCommunicationModel.InAppScreenLocation.IN_APP_NOTIFICATION)
            Timber.v("onViewGoProEvent IN_APP_NOTIFICATION from ringtones")
        }
    }

    /**
     * Stores the flag first, because processBottomAdState reads the field rather than the
     * argument.
     */
    internal fun setBottomAdBlockerSate(blockerActive: Boolean) {
        bottomAdBlockerActive = blockerActive
        processBottomAdState()
    }

    /**
     * "...FromX" events only switch to the categories tab; "...RootFromX" events go through
     * navigateToHomeRoot, which also posts FeatureNavigation.
     */
    internal fun onViewHomeEvent(viewEvent: NavigationUserEvents) {
        if (viewEvent == NavigationUserEvents.GoToHomeFromSearch) {
            navigateToHome()
        } else if (viewEvent == NavigationUserEvents.GoToHomeRootFromSearch) {
            navigateToHomeRoot()
        } else if (viewEvent == NavigationUserEvents.GoToHomeFromFavorites) {
            navigateToHome()
        } else if (viewEvent == NavigationUserEvents.GoToHomeRootFromFavorites) {
            navigateToHomeRoot()
        } else if (viewEvent == NavigationUserEvents.GoToHomeFromPremium) {
            navigateToHome()
        } else if (viewEvent == NavigationUserEvents.GoToHomeRootFromPremium) {
            navigateToHomeRoot()
        }
    }

    /**
     * Runs the menu action, marks the item checked, then runs the same action again on a later
     * pass of the current thread's looper through a zero-delay post.
     */
    private fun navigateToGoProSection() {
        viewBinding.bottomNavigation.menu.performIdentifierAction(R.id.go_pro_nav_graph, 0)
        viewBinding.bottomNavigation.menu.findItem(R.id.go_pro_nav_graph)?.isChecked = true
        Handler().postDelayed(
            {
                viewBinding.bottomNavigation.menu.performIdentifierAction(
                    R.id.go_pro_nav_graph,
                    0
                )
            }, 0
        )
    }

    /**
     * Posts FeatureNavigation first, so the navigation-state observer updates the back and credits
     * buttons, then selects categories with the same immediate and deferred action as
     * navigateToGoProSection.
     */
    private fun navigateToHomeRoot() {
        NavigationStateManager.navigationState.postValue(NavigationState.FeatureNavigation)
        viewBinding.bottomNavigation.menu.performIdentifierAction(R.id.categories_nav_graph, 0)
        viewBinding.bottomNavigation.menu.findItem(R.id.categories_nav_graph)?.isChecked = true
        Handler().postDelayed(
            {
                viewBinding.bottomNavigation.menu.performIdentifierAction(
                    R.id.categories_nav_graph,
                    0
                )
            }, 0
        )
    }

    /**
     * Unlike navigateToHomeRoot, this posts no navigation state and has no deferred repeat.
     */
    private fun navigateToHome() {
        viewBinding.bottomNavigation.menu.performIdentifierAction(R.id.categories_nav_graph, 0)
        viewBinding.bottomNavigation.menu.findItem(R.id.categories_nav_graph)?.isChecked = true
    }

    /**
     * The state argument is not read; any native ad change makes the whole bottom slot be
     * evaluated again.
     */
    internal fun nativeAdStateChanges(nativeAdStateChanges: BaseNativeAd.NativeAdStateChanges) {
        processBottomAdState()
    }

    internal fun bannerAdStateChanges(bannerLoaded: Boolean) {
        processBottomAdState()
    }

    /**
     * Checks run in order: remote config disabled empties the slot, an active blocker empties it,
     * then nativeFirst chooses which loaded ad wins. Example: nativeFirst true, native not loaded,
     * banner loaded, so the banner is inserted; neither loaded empties the slot.
     */
    private fun processBottomAdState() {
        if (!remoteConfigHelper.getAdsOnBottomScreenConfiguration().isEnabled()) {
            RemoveAllViewsFromViewGroup(viewBinding.fixedBottomWrapper)
            return
        }

        if (bottomAdBlockerActive) {
            RemoveAllViewsFromViewGroup(viewBinding.fixedBottomWrapper)
            return
        }

        val banner = adsManager.returnBannerViewIfLoaded()
        val nativeBanner = adsManager.returnNativeBannerIfLoaded()
        if (remoteConfigHelper.getAdsOnBottomScreenConfiguration().nativeFirst) {
            if (nativeBanner != null) {
                insertNativeAdInParrentView(nativeBanner, viewBinding.fixedBottomWrapper)
            } else if (banner != null) {
                insertBannerAdInParrentView(banner, viewBinding.fixedBottomWrapper)
            } else {
                RemoveAllViewsFromViewGroup(viewBinding.fixedBottomWrapper)
            }
        } else {
            if (banner != null) {
                insertBannerAdInParrentView(banner, viewBinding.fixedBottomWrapper)
            } else if (nativeBanner != null) {
                insertNativeAdInParrentView(nativeBanner, viewBinding.fixedBottomWrapper)
            } else {
                RemoveAllViewsFromViewGroup(viewBinding.fixedBottomWrapper)
            }
        }
    }


    private fun insertNativeAdInParrentView(
        nativeAd: BaseNativeAd,
        viewGropuForInserting: ViewGroup
    ) {
        // A view that already has a parent cannot be added to another ViewGroup, so it is detached
        // first; when it has no parent the cast fails and the exception is ignored.
        val adView = nativeAd.returnViewForInflating()

        try {
            (adView!!.parent as ViewGroup).removeView(adView)
        } catch (e: java.lang.Exception) {
        }

        // The slot is emptied each time and then holds only this native view; there is no
        // already-in-slot check, so the view is always detached and added again.
        RemoveAllViewsFromViewGroup(viewGropuForInserting)
        viewGropuForInserting.addView(adView)
    }

    private fun insertBannerAdInParrentView(
        bannerAdView: AdView,
        viewGropuForInserting: ViewGroup
    ) {
        // A banner already in the slot is left alone, which avoids removing and adding the same
        // view on every ad-state change.
        if (bannerAdView.parent == viewGropuForInserting) {
            return
        }

        // Detaches the banner from any other parent; a null parent makes the cast fail, and that
        // exception is ignored.
        try {
            (bannerAdView.parent as ViewGroup).removeView(bannerAdView)
        } catch (e: java.lang.Exception) {
        }

        RemoveAllViewsFromViewGroup(viewGropuForInserting)
        viewGropuForInserting.addView(bannerAdView)
    }

    /**
     * Any exception from removeAllViews is caught and ignored, so every caller goes on as though
     * the slot had been emptied.
     */
    private fun RemoveAllViewsFromViewGroup(viewGroup: ViewGroup) {
        try {
            viewGroup.removeAllViews()
        } catch (e: java.lang.Exception) {
        }
    }
}
