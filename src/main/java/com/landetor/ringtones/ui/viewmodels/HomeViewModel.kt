package com.landetor.ringtones.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.ringtones.R

/**
 * State of the ringtones home shell: the premium flag and whether the fixed bottom ad must stay
 * empty for the screen the selected tab shows.
 */
class HomeViewModel : ViewModel() {

    private lateinit var inAppHelper: InAppHelper

    private val _blockingBottomAdActive = MutableLiveData(false)
    val blockingBottomAdActive: LiveData<Boolean> = _blockingBottomAdActive

    private var currentController: NavController? = null

    /**
     * The premium screen and the single ringtone screen (it shows its own set-as ad) keep the
     * fixed bottom ad out.
     */
    private val destinationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        _blockingBottomAdActive.value = destination.id in BLOCKING_DESTINATIONS
    }

    fun initDependencies(inAppHelper: InAppHelper) {
        this.inAppHelper = inAppHelper
    }

    fun isUserPremium(): LiveData<Boolean> = inAppHelper.isUserPremium()

    fun navigationControllerChanged(controller: NavController) {
        currentController?.removeOnDestinationChangedListener(destinationListener)
        currentController = controller
        controller.addOnDestinationChangedListener(destinationListener)
    }

    override fun onCleared() {
        currentController?.removeOnDestinationChangedListener(destinationListener)
        currentController = null
    }

    companion object {
        private val BLOCKING_DESTINATIONS = setOf(
            R.id.goProFragment,
            R.id.singleRingtoneFragment,
            R.id.singleRingtoneFragment2
        )
    }
}
