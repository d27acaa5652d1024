package com.quaderel.app.model.event

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.quaderel.domain.event.model.EventDomainModel

/**
 * A paged event list: one remote list (listId) or the events near a place (coordinates).
 */
data class PaginatedEventList(
    val pagedListLiveData: LiveData<PagedList<EventDomainModel>>,
    val title: String,
    val listId: Int? = null,
    val coordinates: Pair<Double, Double>? = null
)
