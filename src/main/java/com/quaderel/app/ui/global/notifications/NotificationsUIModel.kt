package com.quaderel.app.ui.global.notifications

import com.quaderel.app.model.filter.FilterItem

sealed class NotificationsUIModel {

    /**
     * The list now follows the chosen filters; authorized tells whether the filter button is
     * offered.
     */
    class FiltersApplied(private val authorized: Boolean) : NotificationsUIModel() {
        fun isAuthorized() = authorized
    }

    object RefreshSuccess : NotificationsUIModel()

    object RefreshError : NotificationsUIModel()

    /**
     * timestamp is the cursor of the next page.
     */
    class MoreNotificationsLoaded(
        private val allItemsLoaded: Boolean,
        private val lastTimestamp: Long?
    ) : NotificationsUIModel() {
        fun hasLoadedAllItems() = allItemsLoaded
        fun timestamp() = lastTimestamp
    }

    class ShowFilterPopup(val items: List<FilterItem>) : NotificationsUIModel()
}
