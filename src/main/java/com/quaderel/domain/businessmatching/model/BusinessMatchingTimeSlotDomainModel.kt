package com.quaderel.domain.businessmatching.model

/**
 * A free slot of a meeting session. The screens read the session id as id and the times as
 * startTime and endTime.
 */
data class BusinessMatchingTimeSlotDomainModel(
    val sessionId: Int,
    val startDate: Long,
    val endDate: Long,
    val places: List<BusinessMatchingPlaceTagDomainModel>
) {
    val id: Int get() = sessionId
    val startTime: Long get() = startDate
    val endTime: Long get() = endDate
    val start: Long get() = startDate
    val end: Long get() = endDate
}
