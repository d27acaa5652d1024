/*
 * Reports whether any network is available, with init seeding the value from the active network
 * info. While observed, a callback tracks available networks in a set, posting true on each
 * arrival and, on each loss, whether any remain.
 */
package com.quaderel.app.livedata.offline

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.lifecycle.LiveData

class ConnectionLiveData(context: Context) : LiveData<Boolean>() {
    private val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val networkCallback: ConnectivityManager.NetworkCallback
    private val availableNetworks = HashSet<Network>()

    init {
        value = if (connectivityManager.activeNetworkInfo != null) connectivityManager.activeNetworkInfo.isConnected else false
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // callbacks arrive on a background thread
                availableNetworks.add(network)
                postValue(true)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                availableNetworks.remove(network)
                // For example, with two networks up, losing one leaves one in the set and posts
                // true, and losing the last posts false.
                postValue(availableNetworks.isNotEmpty())
            }
        }
    }

    override fun onActive() {
        // Cleared because losses are missed while unregistered; registering again reports the
        // currently matching networks through onAvailable.
        availableNetworks.clear()
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
