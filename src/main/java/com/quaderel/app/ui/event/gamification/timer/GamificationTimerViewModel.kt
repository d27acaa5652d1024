/*
 * Holds the timer screen's navigation arguments and exposes a one-shot state stream and a
 * network-status LiveData. It clears its Rx disposables when the ViewModel is cleared.
 */
package com.quaderel.app.ui.event.gamification.timer

import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import io.reactivex.disposables.CompositeDisposable

class GamificationTimerViewModel(
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Reading args before setGamificationParameters runs throws.
     */
    private lateinit var args: GamificationTimerFragmentArgs

    val stateLiveData = SingleLiveEvent<GamificationTimerUIModel>()
    val networkLiveData = NetworkLiveData()

    fun setGamificationParameters(args: GamificationTimerFragmentArgs) {
        this.args = args
      
    }

    override fun onCleared() {
        super.onCleared()

        compositeDisposable.clear()
    }
}
