package com.quaderel.app.base.networkobserver

/**
 * Which outcomes of a call reach the network LiveData: ALL of them, all but the offline ones
 * (no internet, server unavailable), or ONLY_LOADING (errors are not posted).
 */
enum class NetworkObserverMode {
    ALL,
    WITHOUT_OFFLINE,
    ONLY_LOADING
}
