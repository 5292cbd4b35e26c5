package com.landetor.common.ui.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/**
 * A dialog whose content is the layout [layoutId]; the tags name the dialogs shown through a
 * fragment manager.
 */
abstract class BaseDialogClass(@LayoutRes layoutId: Int) : DialogFragment(layoutId) {

    companion object {
        enum class DialogTags {
            CategoryUnlockedDialog,
            UserSubscribedDialog,
            StillListeningDialog,
            WikipediaExternalData
        }
    }
}
