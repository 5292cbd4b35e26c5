package com.landetor.common.ui.bindings

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/**
 * Enables or disables this view and, for a group, every view inside it.
 */
fun View.setAllEnabled(enabled: Boolean) {
    isEnabled = enabled
    if (this is ViewGroup) children.forEach { it.setAllEnabled(enabled) }
}
