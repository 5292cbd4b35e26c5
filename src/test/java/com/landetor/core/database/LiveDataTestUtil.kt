package com.landetor.core.database

import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.Shadows.shadowOf

/**
 * Room computes a LiveData on its query executor and posts the result to the main looper: observe
 * it and run the main looper until a value that passes [accept] arrives.
 */
fun <T> LiveData<T>.awaitValue(accept: (T) -> Boolean = { true }): T {
    val observer = androidx.lifecycle.Observer<T> { }
    observeForever(observer)
    try {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            val current = value
            @Suppress("UNCHECKED_CAST")
            if (current != null && accept(current as T)) return current
            Thread.sleep(20)
        }
        throw AssertionError("LiveData gave no accepted value; last: $value")
    } finally {
        removeObserver(observer)
    }
}
