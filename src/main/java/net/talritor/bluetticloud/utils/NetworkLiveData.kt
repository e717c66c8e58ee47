/*
 * Turns default-network events into one Int state code for observers. Watching starts in onActive,
 * when the first observer becomes active, and ends in onInactive; each callback event re-reads the
 * active network through currentState instead of using the network it was given.
 */
package net.talritor.bluetticloud.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData
import net.talritor.lib_base.base.BaseApp

/**
 * The network state as NetworkState codes (NONE, WIFI, CELLULAR), watched only while someone
 * observes it.
 */
object NetworkLiveData : LiveData<Int>() {

    /**
     * Fetched anew on each use from the application context.
     */
    private val connectivityManager: ConnectivityManager
        get() = BaseApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val callback = object : ConnectivityManager.NetworkCallback() {
        // postValue, since these callbacks may arrive off the main thread.
        override fun onAvailable(network: Network) {
            postValue(currentState())
        }

        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            postValue(currentState())
        }

        override fun onLost(network: Network) {
            postValue(currentState())
        }
    }

    override fun onActive() {
        super.onActive()
        // Set at once, so a new observer gets a state before any callback arrives.
        value = currentState()
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(callback)
    }

    private fun currentState(): Int {
        val capabilities = connectivityManager.activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
        return when {
            // No active network gives NONE; Wi-Fi is checked before cellular, and Ethernet or any
            // other transport gives CONNECT.
            capabilities == null -> NetworkState.NONE
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkState.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkState.CELLULAR
            else -> NetworkState.CONNECT
        }
    }
}
