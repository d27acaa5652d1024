package com.quaderel.app.common.logging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.model.sort.SortItem

/**
 * Activity-scoped bridge between the sort popup and the list screen that opened it.
 */
class SortViewModel : ViewModel() {

    private val _sortItemsLiveData: MutableLiveData<List<SortItem>> = SingleLiveEvent()

    val sortItemsLiveData: LiveData<List<SortItem>> = _sortItemsLiveData

    fun setSortItems(sortItems: List<SortItem>) {
        _sortItemsLiveData.value = sortItems
    }
}
