package com.landetor.core.navigation

/**
 * Whether MainActivity passes touches on (disabled while a set-as download runs).
 */
sealed class UserInteractionEnabledState {
    object EnabledUserInteraction : UserInteractionEnabledState()
    object DisabledUserInteraction : UserInteractionEnabledState()

    fun isEnabledUserInteraction(): Boolean = this is EnabledUserInteraction
    fun isDisabledUserInteraction(): Boolean = this is DisabledUserInteraction
}
