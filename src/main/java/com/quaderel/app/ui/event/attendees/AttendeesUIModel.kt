package com.quaderel.app.ui.event.attendees

import com.quaderel.app.model.filter.FilterItem

abstract class AttendeesUIModel {

    /** A page arrived: isLoading tells whether more may follow, lastAttendeeId is the next cursor. */
    data class MoreAttendeesLoaded(
        val isLoading: Boolean,
        val lastAttendeeId: String?
    ) : AttendeesUIModel()

    object ResetPagination : AttendeesUIModel()

    data class RefreshListSuccess(val moreAttendeesLoaded: MoreAttendeesLoaded) : AttendeesUIModel()

    object RefreshListError : AttendeesUIModel()

    /** The next two are events of their own, not states of the list. */
    data class ShowFilterPopup(val filterItems: List<FilterItem>)

    data class FiltersStateUpdate(val hasActiveFilters: Boolean)
}
