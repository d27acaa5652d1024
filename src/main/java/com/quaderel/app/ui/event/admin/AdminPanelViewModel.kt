package com.quaderel.app.ui.event.admin

import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData

/**
 * The admin panel only offers its two check-in screens; it holds no data of its own.
 */
class AdminPanelViewModel : ViewModel() {

    val uiModel = SingleLiveEvent<AdminPanelUIModel>()

    val networkState = NetworkLiveData()
}
