package com.quaderel.domain.admin.checkin.model

/**
 * lastUserId is null for the first page.
 */
data class LoadCheckInUsersDomainBody(
    val source: CheckInUserSourceDomainModel,
    val limit: Int,
    val lastUserId: String?
)
