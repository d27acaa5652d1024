package com.quaderel.app.ui.event.businessmatching.person

import com.quaderel.app.model.filter.FilterItem
import com.quaderel.domain.user.PersonListItem

sealed class BusinessMatchingChoosePersonUIModel {

    /** A page arrived: lastPersonId is the next cursor, hasLoadedAllItems ends the paging. */
    data class MorePersonsLoaded(val hasLoadedAllItems: Boolean, val lastPersonId: String?) : BusinessMatchingChoosePersonUIModel()

    object PageLoadError : BusinessMatchingChoosePersonUIModel()

    data class RefreshSuccess(val persons: List<PersonListItem>) : BusinessMatchingChoosePersonUIModel()

    object RefreshError : BusinessMatchingChoosePersonUIModel()

    /** The next two are events of their own, not states of the list. */
    data class ShowFilterPopup(val filters: List<FilterItem>)

    /** enabled null: the event has no tags to filter by. */
    data class FiltersStateUpdate(val enabled: Boolean?)
}

/** The filters the filter popup applied, under the name this screen reads. */
internal val com.quaderel.app.common.clock.FilterViewModel.filters: androidx.lifecycle.LiveData<List<FilterItem>>
    get() = filtersLiveData
