package com.quaderel.app.livedata.offline

import android.content.Context
import android.net.ConnectivityManager
import com.quaderel.domain.offline.ConnectionChecker

/**
 * Answers the data layer's "are we offline?" from the system's active network, read at each call.
 */
class ConnectionManager(context: Context) : ConnectionChecker {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun isOffline(): Boolean = connectivityManager.activeNetworkInfo?.isConnected != true
}
