/*
 * Subscribes to a Boolean result, passes both NetworkLiveData objects and the mode up to
 * NetworkSingleObserver, and keeps the view model and component id.
 */
package com.quaderel.app.ui.event.audiovisuals

import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkSingleObserver

class AudioVisualsObserver(
    loadingScreenLiveData: NetworkLiveData,
    networkLiveData: NetworkLiveData,
    mode: NetworkObserverMode,
    private val viewModel: AudioVisualsViewModel,
    private val audioVisualsComponentId: Int
): NetworkSingleObserver<Boolean>(loadingScreenLiveData, networkLiveData, mode)
