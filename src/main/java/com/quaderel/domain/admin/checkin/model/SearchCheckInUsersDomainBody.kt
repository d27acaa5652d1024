package com.quaderel.domain.admin.checkin.model

data class SearchCheckInUsersDomainBody(
    val source: CheckInUserSourceDomainModel,
    val phrase: String
) {
    /**
     * The last user of the results loaded so far; the next page starts after it.
     */
    var lastUserId: String? = null
        private set

    fun updateKey(lastUserId: String) {
        this.lastUserId = lastUserId
    }
}
