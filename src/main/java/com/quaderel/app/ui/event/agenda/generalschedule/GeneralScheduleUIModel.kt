package com.quaderel.app.ui.event.agenda.generalschedule

import com.quaderel.app.model.filter.FilterItem

sealed class GeneralScheduleUIModel {
    /**
     * Another agenda was chosen; its sessions follow.
     */
    object ChangeAgenda : GeneralScheduleUIModel()

    data class FiltersStateUpdate(val isFilterApplied: Boolean) : GeneralScheduleUIModel() {
        val filtersApplied: Boolean
            get() = isFilterApplied
    }

    data class ShowFilterPopup(val filters: List<FilterItem>) : GeneralScheduleUIModel()

    /**
     * The session has no places left.
     */
    object SessionLimitPlacesExceeded : GeneralScheduleUIModel()

    /**
     * Choosing this session needs a signed-in user.
     */
    object SessionSelectionNotAllowed : GeneralScheduleUIModel()

    /**
     * The app bar collapses on the next top-banner layout.
     */
    object HideAppBar : GeneralScheduleUIModel()
}
