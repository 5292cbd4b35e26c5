/*
 * Sells the premium products on one screen. onCreateView fetches InAppHelper and Utils from the
 * application's Hilt entry point and binds the layout to this fragment. onViewCreated fills in the
 * prices and wires up Back and the premium watch. The GoProInterface methods change the chosen
 * plan or start a purchase. selectedPlan is the state that the plan buttons and the buy button
 * share, and it only ever holds the monthly or the yearly subscription.
 */
package com.landetor.ringtones.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.landetor.classes.di.DynamicModuleDependencies
import com.landetor.common.databinding.ViewGoProV1Binding
import com.landetor.common.ui.communication.viewevents.NavigationUserEvents
import com.landetor.common.ui.communication.viewevents.PremiumUserEvents
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.common.ui.interfaces.CommonInterfaces
import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.core.navigation.NavigationState
import com.landetor.core.navigation.NavigationStateManager
import com.landetor.core.utils.Utils
import dagger.hilt.EntryPoints

/**
 * The Premium tab (go_pro_nav_graph): the offers of view_go_pro_v1. Monthly or yearly picks the
 * plan that the main button buys; the other button buys the full app. The store's answer goes to
 * InAppHelper, and only a paid purchase makes the user premium, which takes the user back home.
 */
class GoProFragment : Fragment(), CommonInterfaces.GoProInterface {

    /**
     * Both are set in onCreateView; reading either one before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var inAppHelper: InAppHelper
    lateinit var utils: Utils

    private val communicationModel: InterFragmentCommunicationModel by activityViewModels()
    private var viewBinding: ViewGoProV1Binding? = null
    /**
     * Yearly is preselected, and showSelectedPlan in onViewCreated draws that default.
     */
    private var selectedPlan = InAppHelper.InAppProduct.YEARLY_SUBSCRIPTION

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dependencies = EntryPoints.get(requireActivity().application, DynamicModuleDependencies::class.java)
        inAppHelper = dependencies.inAppHelper()
        utils = dependencies.utils()
        val binding = ViewGoProV1Binding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Gives the layout's data binding this fragment, so layout expressions can reach its
        // GoProInterface methods.
        binding.setFragment(this)
        viewBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showSelectedPlan()
        // Price results can arrive after the view is gone; the ?. calls on viewBinding then drop
        // them.
        inAppHelper.queryPrices { product, price ->
            when (product) {
                InAppHelper.InAppProduct.MONTHLY_SUBSCRIPTION -> viewBinding?.monthlyPrice?.text = price
                InAppHelper.InAppProduct.YEARLY_SUBSCRIPTION -> viewBinding?.yearlyPrice?.text = price
                InAppHelper.InAppProduct.DURABLE_INAPP -> viewBinding?.priceDurable?.text = price
            }
        }
        viewBinding?.backButton?.setOnClickListener {
            communicationModel.goHomeEvent.postValue(NavigationUserEvents.GoToHomeFromPremium)
        }
        // The phone's Back leads where the Back button does; tied to the view, as on the other tabs.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                communicationModel.goHomeEvent.postValue(NavigationUserEvents.GoToHomeFromPremium)
            }
        })
        // Only a change to premium while this screen is shown counts as a purchase made here.
        var wasPremium: Boolean? = null
        inAppHelper.isUserPremium().observe(viewLifecycleOwner) { premium ->
            if (wasPremium == false && premium) communicationModel.goProEvent.postValue(PremiumUserEvents.UserBoughtInApp)
            wasPremium = premium
        }
    }

    override fun onResume() {
        super.onResume()
        // The navigation state is set to FeatureNavigation on every resume, not only the first.
        NavigationStateManager.navigationState.postValue(NavigationState.FeatureNavigation)
    }

    override fun onDestroyView() {
        // The binding is cleared before super, so nothing keeps the destroyed views. Callbacks
        // that still fire afterwards find null.
        viewBinding = null
        super.onDestroyView()
    }

    override fun setBuyFlowSelection(buyFlow: CommonInterfaces.BuyFlow) {
        // Every BuyFlow other than MONTHLY_SUBSCRIPTION selects yearly, DURABLE_INAPP included.
        selectedPlan = if (buyFlow == CommonInterfaces.BuyFlow.MONTHLY_SUBSCRIPTION)
            InAppHelper.InAppProduct.MONTHLY_SUBSCRIPTION else InAppHelper.InAppProduct.YEARLY_SUBSCRIPTION
        showSelectedPlan()
    }

    override fun fireBuyFlow(buyFlow: CommonInterfaces.BuyFlow) {
        // Only DURABLE_INAPP buys the full app. Any other value buys the plan already selected,
        // whatever plan the value names.
        val product = if (buyFlow == CommonInterfaces.BuyFlow.DURABLE_INAPP) InAppHelper.InAppProduct.DURABLE_INAPP else selectedPlan
        inAppHelper.launchPurchaseFlow(requireActivity(), product)
    }

    override fun openPrivacyPolicy() {
        utils.openPrivacyPolicyLink(requireActivity())
    }

    override fun openTermsOfUse() {
        utils.openTermsOfUseLink(requireActivity())
    }

    private fun showSelectedPlan() {
        // Does nothing while there is no view. Otherwise exactly one of monthly and yearly ends up
        // selected.
        val binding = viewBinding ?: return
        binding.monthly.isSelected = selectedPlan == InAppHelper.InAppProduct.MONTHLY_SUBSCRIPTION
        binding.yearly.isSelected = selectedPlan == InAppHelper.InAppProduct.YEARLY_SUBSCRIPTION
        // The highlight sits behind the selected plan.
        val selectedView = if (binding.monthly.isSelected) binding.monthly else binding.yearly
        // Assigning layoutParams back, rather than only changing the object, makes the view lay
        // out again with the new constraints.
        binding.activeBg.layoutParams = (binding.activeBg.layoutParams as ConstraintLayout.LayoutParams).apply {
            startToStart = selectedView.id
            endToEnd = selectedView.id
        }
    }
}
