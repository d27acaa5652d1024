/*
 * Messages from the venues map view model: the filters to show in the popup, and whether any
 * category is filtered out.
 */
package com.quaderel.app.ui.event.venues

import com.quaderel.app.model.filter.FilterItem

sealed class VenuesUIModel {

    data class ShowFilterPopup(val items: List<FilterItem>) : VenuesUIModel()

    data class FiltersStateUpdate(val isActive: Boolean) : VenuesUIModel()
}
