/*
 * Nests the go-pro screen's callback interface with the BuyFlow kinds it passes, so both are
 * reached as CommonInterfaces members.
 */
package com.landetor.common.ui.interfaces

interface CommonInterfaces {

    /** What the go-pro layout's controls call. */
    interface GoProInterface {
        fun fireBuyFlow(buyFlow: BuyFlow)
        fun setBuyFlowSelection(buyFlow: BuyFlow)
        fun openPrivacyPolicy()
        fun openTermsOfUse()
    }

    enum class BuyFlow {
        MONTHLY_SUBSCRIPTION,
        YEARLY_SUBSCRIPTION,
        SELECTED_SUBSCRIPTION,
        DURABLE_INAPP
    }
}
