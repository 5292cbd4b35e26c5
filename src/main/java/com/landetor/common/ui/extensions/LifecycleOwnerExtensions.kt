package com.landetor.common.ui.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Observes [liveData] for this owner's lifetime; a fragment observes for its view's lifetime.
 */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, action: (T) -> Unit) {
    val owner = if (this is Fragment) viewLifecycleOwner else this
    liveData.observe(owner) { action(it) }
}

// Same JVM signature as the extension above, hence its own JVM name.
@JvmName("observeWithOwner")
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, action: (T) -> Unit) {
    owner.observe(liveData, action)
}
