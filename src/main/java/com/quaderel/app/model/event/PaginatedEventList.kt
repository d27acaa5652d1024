package com.quaderel.app.model.event

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.quaderel.domain.event.model.EventDomainModel

/**
 * A titled list of events loaded page by page: a server list (listId) or the events near a point
 * (coordinates, latitude first).
 */
class PaginatedEventList(
    val pagedListLiveData: LiveData<PagedList<EventDomainModel>>,
    val title: String,
    val listId: Int? = null,
    val coordinates: Pair<Double, Double>? = null
)
