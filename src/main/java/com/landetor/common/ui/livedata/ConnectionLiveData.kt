/*
 * The callback is registered only between onActive and onInactive, and each activation seeds the
 * value from the current active network before any callback arrives.
 */
package com.landetor.common.ui.livedata

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

/**
 * Emits true while a network is available and false when it is lost, for as long as it has
 * active observers.
 */
class ConnectionLiveData(context: Context) : LiveData<Boolean>() {

    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // Network callbacks arrive off the main thread, hence postValue rather than setValue.
            postValue(true)
        }

        override fun onLost(network: Network) {
            // Losing one network does not mean none is left, so the active network is checked
            // again instead of posting false.
            postValue(isConnected())
        }
    }

    @Suppress("DEPRECATION")
    private fun isConnected(): Boolean = connectivityManager.activeNetworkInfo?.isConnected == true

    override fun onActive() {
        super.onActive()
        value = isConnected()
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
