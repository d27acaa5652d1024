package com.quaderel.app.livedata.offline

import android.content.Context
import android.net.ConnectivityManager
import com.quaderel.domain.offline.ConnectionChecker

/**
 * Tells the domain whether the device is offline, read from the active network at each call.
 */
class ConnectionManager(context: Context) : ConnectionChecker {

    private val _connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun isOffline(): Boolean = _connectivityManager.activeNetworkInfo?.isConnected != true
}
