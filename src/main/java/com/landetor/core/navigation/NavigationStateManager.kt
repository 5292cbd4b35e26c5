package com.landetor.core.navigation

import androidx.lifecycle.MutableLiveData

/**
 * Screens post their header state and the touch gate here; MainActivity observes both.
 */
object NavigationStateManager {
    val navigationState = MutableLiveData<NavigationState>()
    val userInteractionState = MutableLiveData<UserInteractionEnabledState>()
}
