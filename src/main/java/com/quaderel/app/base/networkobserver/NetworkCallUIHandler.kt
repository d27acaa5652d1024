/*
 * Shows or hides a loading indicator from a NetworkLiveData for one lifecycle owner. Observation
 * starts at construction: a Loading model shows the indicator and every other model hides it.
 * unbind stops this and hides the indicator.
 */
package com.quaderel.app.base.networkobserver

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.quaderel.app.ui.widget.loadingindicator.LoadingIndicator

class NetworkCallUIHandler constructor(
    private val lifecycleOwner: LifecycleOwner,
    private val loadingIndicator: LoadingIndicator,
    private val networkLiveData: NetworkLiveData
) {

    /** For an activity, which is its own lifecycle owner. */
    constructor(activity: AppCompatActivity, loadingScreen: LoadingIndicator, networkLiveData: NetworkLiveData) :
        this(activity as LifecycleOwner, loadingScreen, networkLiveData)

    fun unbind() {
        // Removes every observer registered with this owner, not just the one added here.
        networkLiveData.removeObservers(lifecycleOwner)
        loadingIndicator.hideLoading()
    }

    init {
        networkLiveData.observe(lifecycleOwner, Observer { networkUIModel: NetworkUIModel ->
            if (networkUIModel is NetworkUIModel.Loading) loadingIndicator.showLoading() else loadingIndicator.hideLoading()
        })
    }
}
