package com.quaderel.app.common.clock

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.model.filter.FilterItem

/**
 * Activity-scoped bridge between the filter popup and the list screen that opened it: the popup
 * applies, the screen observes.
 */
class FilterViewModel : ViewModel() {

    private val _filtersLiveData: MutableLiveData<List<FilterItem>> = SingleLiveEvent()

    val filtersLiveData: LiveData<List<FilterItem>> = _filtersLiveData

    /** The name the list screens observe the applied filters by. */
    val appliedFilters: LiveData<List<FilterItem>> get() = filtersLiveData

    fun applyFilters(filters: List<FilterItem>) {
        _filtersLiveData.value = filters
    }
}
