package com.quaderel.app.ui.event.admin.checkin.event

sealed class CheckInUIModel {
    /**
     * A page of users arrived; lastUserId is the cursor of the next one.
     */
    data class PaginationMetaUpdated(val hasMorePages: Boolean, val lastUserId: String?) : CheckInUIModel() {
        val hasLoadedAllItems: Boolean
            get() = !hasMorePages
    }

    object PageLoaded : CheckInUIModel()
    object PageLoadFailed : CheckInUIModel()
    object CheckedIn : CheckInUIModel()
    object CheckedOut : CheckInUIModel()
}
