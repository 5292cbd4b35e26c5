/*
 * Shows the sorted list of ringtone categories with native ads placed between them, and unlocks a
 * category by rewarded video when a promo notification asks for it. The lateinit helpers are
 * filled in onInitDependencyInjection, which must run before onInitDataBinding, because that
 * method builds the view model and adapter from them. onViewCreated then subscribes to category
 * data, premium state, ad loads, promo requests and video states. In the promo path,
 * goToCategoryUnlockFromPromoNotif stores the category and starts the video. When the reward
 * arrives, rewordedVideoStateChanged unlocks that category, shows a dialog and clears the stored
 * category.
 */
package com.landetor.ringtones.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landetor.classes.di.DynamicModuleDependencies
import com.landetor.common.ui.base.BaseDialogClass
import com.landetor.common.ui.base.BaseFragment
import com.landetor.common.ui.communication.viewevents.NavigationUserEvents
import com.landetor.common.ui.communication.viewevents.PremiumUserEvents
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.common.ui.extensions.observe
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.nativeads.BaseNativeAd
import com.landetor.core.ads.video.RewordedVideoHelper
import com.landetor.core.ads.video.RewordedVideoUIStates
import com.landetor.core.database.ringtones.relations.CategoryFullData
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.core.navigation.NavigationState
import com.landetor.core.navigation.NavigationStateManager
import com.landetor.core.utils.Utils
import com.landetor.ringtones.R
import com.landetor.ringtones.databinding.FragmentCategoriesBinding
import com.landetor.ringtones.ui.adapter.CategoryListAdapter
import com.landetor.ringtones.ui.dialogs.DialogCategoryUnlocked
import com.landetor.ringtones.ui.viewevent.CategoryListViewEvent
import com.landetor.ringtones.ui.viewmodels.CategoryViewModel
import dagger.hilt.EntryPoints
import kotlinx.coroutines.launch
import timber.log.Timber

class CategoryFragment : BaseFragment<FragmentCategoriesBinding, CategoryViewModel>(R.layout.fragment_categories) {

    private var fragmentCategoriesBinding: FragmentCategoriesBinding? = null
    private lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var viewAdapter: CategoryListAdapter
    lateinit var rewordedVideoManager: RewordedVideoHelper
    /**
     * Category waiting for a rewarded video to finish. It is set by the promo-notification path,
     * read when the reward arrives, and reset to null after the unlock so a later reward unlocks
     * nothing.
     */
    var promoNotifUnlockCategory: CategoryFullData? = null
    lateinit var adsManager: AdsManager
    lateinit var appEventsHelper: AppEventsHelper
    lateinit var remoteConfigHelper: RemoteConfigHelper
    lateinit var inAppHelper: InAppHelper
    lateinit var ringtonesRepository: RingtonesRepository
    private val communicationModel: InterFragmentCommunicationModel by activityViewModels()
    /**
     * Copy of the view model's premium flag, kept current by the observer in onViewCreated.
     */
    var isPremium = false

    init {
        Timber.tag(CategoryFragment::class.java.name)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    /**
     * Fills every lateinit helper from the application's entry point. Reading any of them before
     * this runs throws UninitializedPropertyAccessException.
     */
    override fun onInitDependencyInjection() {
        val dependencies = EntryPoints.get(requireActivity().application, DynamicModuleDependencies::class.java)

        rewordedVideoManager = dependencies.rewardedVideoHelper()
        adsManager = dependencies.adsManager()
        appEventsHelper = dependencies.appEventsHelper()
        remoteConfigHelper = dependencies.remoteConfigHelper()
        ringtonesRepository = dependencies.ringtonesRepository()
        inAppHelper = dependencies.inAppHelper()

    }

    override fun onInitDataBinding() {
        // The repository, in-app helper and application context are handed to the view model here,
        // before the binding or the adapter can use it.
        viewModel = viewModels<CategoryViewModel>().value.apply {
            this.initDependencies(
                // The view model has a public ringtonesRepository of its own, so the fragment's
                // field is named explicitly here.
                this@CategoryFragment.ringtonesRepository,
                inAppHelper,
                requireContext().applicationContext
            )
        }
        viewBinding.viewModel = viewModel

        viewAdapter =
            CategoryListAdapter(requireContext().applicationContext, viewModel, adsManager)
        // Scroll position is restored only once the list has items, so a list that arrives later
        // does not lose its saved position.
        viewAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        linearLayoutManager = LinearLayoutManager(context).apply {
            this.orientation = LinearLayoutManager.VERTICAL
        }

        // Change animations are turned off so that the notifyItemChanged calls made when ads load
        // rebind rows without a crossfade.
        viewBinding.includeList.categoriesList.apply {
            adapter = viewAdapter
            layoutManager = linearLayoutManager
            (viewBinding.includeList.categoriesList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false
        }
    }


    override fun onResume() {
        super.onResume()
        // Ads are requested again on every resume, not only on the first display.
        adsManager.addCategoryListAds()
        adsManager.addFixBottomAd()
        adsManager.loadBannerAd()
        // postValue delivers the state on the main thread later, so observers see it after this
        // method returns.
        NavigationStateManager.navigationState.postValue(NavigationState.FeatureNavigation)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The categories impression event is logged only when the app entry count is exactly 1.
        if (Utils.getAppEntryNum(requireContext()) == 1L) {
            appEventsHelper.logEvent(
                listOf(AppEventsHelper.AnalyticsType.Firebase),
                true,
                "ftu2_7_categories_scr_imp"
            )
        }
        viewBinding.includeInappnotif.setUpNotifView(lifecycle)
        observe(viewModel.categoriesData(), ::onViewDataChange)
        observe(viewModel.event, ::onViewEvent)
        observe(viewModel.isUserPremium(), ::UserPremiumStateChanged)

        observe(adsManager.nativeAdStateChanges, ::nativeAdStateChanges)
        observe(InterFragmentCommunicationModel.goToCategoryUnlockFromPromoNotification, ::goToCategoryUnlockFromPromoNotif)
        observe(rewordedVideoManager.videoAdState, ::rewordedVideoStateChanged)

        // This second premium observer only mirrors the value into isPremium, while
        // UserPremiumStateChanged handles redrawing.
        viewModel.isUserPremium().observe(viewLifecycleOwner) {
            Timber.v("isUserPremium observe fired $it")
            isPremium = it
        }
        handleOnBackPressed()
    }

    internal fun UserPremiumStateChanged(isUserPremium: Boolean) {
        // Rebinds every row so the rows are drawn again after the premium state changes.
        viewAdapter.notifyDataSetChanged()
    }

    /**
     * This function get called whenever native ads state changes
     * once a new ads loaded this function will be called
     */
    internal fun nativeAdStateChanges(nativeAdStateChanges: BaseNativeAd.NativeAdStateChanges) {
        // Refreshes only the rows at configured ad positions that fall inside the current list.
        // For example, with 10 items and configured positions 3 and 12, only row 3 is refreshed.
        for (ad in remoteConfigHelper.getAdsCategoryListConfiguration().adIDS) {
            if (ad.position >= 0 && ad.position < viewAdapter.currentList.size) {
                viewAdapter.notifyItemChanged(ad.position)
            }
        }
    }


    private fun handleOnBackPressed() {
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        }

        // The callback is bound to the view lifecycle, so it is removed with the view. While it is
        // registered, Back closes the whole activity instead of popping the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    override fun onDestroyView() {
        fragmentCategoriesBinding = null
        super.onDestroyView()
    }

    /**
     * This function get called whenever The categories changes in the database
     * @param categoryFullDataList used for the adapter and ads config
     */
    internal fun onViewDataChange(categoryFullDataList: List<CategoryFullData>) {
        Timber.i("neki_tag categpry onViewDataChange ")
        // The size is taken before any ads are inserted, so an ad is placed only at a position
        // smaller than the number of categories.
        val originalSize = categoryFullDataList.size
        val newList: MutableList<Any> = ArrayList()
        // sorted() uses CategoryFullData's own Comparable ordering, and a copy is made so the
        // observed list is not changed.
        newList.addAll(categoryFullDataList.sorted())
        val adsList = adsManager.ReturnAllAdsFromType(BaseNativeAd.NativeAdScreenType.CATEGORY_LIST_NATIVE)
        Timber.i("adsList size is---> ${adsList.size}")

        // Ads are inserted in the order the list returns them, and each insertion shifts later
        // items. For example, with 5 categories and ads at positions 2 and 4, the first ad lands
        // at index 2, and the second goes to index 4 of the now 6-item list. An ad at position 5
        // is dropped because 5 is not less than 5.
        for (ad in adsList) {
            if (ad is BaseNativeAd.ListNativeInterface) {
                val position = ad.positionInList
                if (position < originalSize) newList.add(position, ad)
            }
        }
        // submitList diffs the new list against the old one and applies only the differences.
        viewAdapter.submitList(newList)
    }

    /**
     * This function is an observer for when view event occurs, now it only navigate to category list
     * @param viewEvent is the ViewEvent that occurred
     */
    internal fun onViewEvent(viewEvent: CategoryListViewEvent) {
        // OpenCategoryRingtones is the only event handled, and it navigates to that category's
        // ringtones.
        when (viewEvent) {
            is CategoryListViewEvent.OpenCategoryRingtones -> {
                openCategory(viewEvent.category)
            }
        }
    }

    /**
     * This function open the category list
     * @param category : selected category
     */
    private fun openCategory(category: CategoryFullData) {
        // Passes the category's id, name, ringtone count, image and color as navigation arguments,
        // so the ringtones screen receives them directly with the navigation.
        val action = CategoryFragmentDirections.actionCategoryFragment2ToRingtonesFragment(
            category.category.id,
            category.catName.catName.toString(),
            category.category.number_of_ringtones,
            category.category.image_url,
            category.category.category_color
        )

        findNavController().navigate(action)
    }

    fun goToCategoryUnlockFromPromoNotif(premiumUserEvents: PremiumUserEvents) {
        when (premiumUserEvents) {
            is PremiumUserEvents.UnlockCategoryOnRvPromoNotification -> {
                val catID = (premiumUserEvents).catID
                // A null or empty id is ignored, so no lookup is made and no video is shown.
                if (!catID.isNullOrEmpty())
                    // The coroutine runs in the fragment's lifecycle scope and is cancelled with
                    // the fragment. The category is stored before the video starts, so the reward
                    // handler can find it.
                    lifecycleScope.launch {
                        promoNotifUnlockCategory = viewModel.ringtonesRepository.getCategoryById(catID, Utils.GetCurrentLocale(requireContext()))
                        rewordedVideoManager.showRewordedVideoAd(true)
                    }
            }

            else -> {}
        }
    }

    internal fun rewordedVideoStateChanged(rewordedVideoStates: RewordedVideoUIStates?) {
        Timber.v("rewordedVideoStateChanged called")
        // The unlock happens only when a promo category is pending. The dialog is shown before the
        // field is cleared because fireCategoryUnlockedDialog reads promoNotifUnlockCategory.
        if (rewordedVideoStates == RewordedVideoUIStates.Reworded) {
            promoNotifUnlockCategory?.let {
                viewModel.updateCategoryLockState(
                    it.category.id, false)
                fireCategoryUnlockedDialog()
                promoNotifUnlockCategory = null
            }
        } else if (rewordedVideoStates == RewordedVideoUIStates.Loaded) {
            // Once a video is loaded, the in-app notification view gets a chance to show its
            // premium prompt.
            viewBinding.includeInappnotif.tryToShowPremiumNotifIfNeeded()
        }
    }

    private fun fireCategoryUnlockedDialog() {
        promoNotifUnlockCategory?.let {
            val dialog = DialogCategoryUnlocked().apply {
                // The dialog receives the category's name and image through its arguments under
                // the keys categoryName and categoryImage.
                arguments = Bundle().apply {
                    this.putString(
                        "categoryName",
                        it.catName.catName.toString()
                    )
                    this.putString("categoryImage", it.category.image_url)
                }
            }
            dialog.show(childFragmentManager, BaseDialogClass.Companion.DialogTags.CategoryUnlockedDialog.toString())
            // Posts the confetti navigation event to the activity-scoped model, so the
            // activity-level observers receive it.
            communicationModel.moduleNavigation.postValue(NavigationUserEvents.CategoryUnlockedKonfetti)
        }
    }
}
