package com.quaderel.domain.unavailability.model

/**
 * A period the user is not available for meetings; from and to are epoch millis.
 */
data class UnavailabilityDomainModel(
    val from: Long,
    val to: Long
) {
    val start: Long
        get() = from

    val end: Long
        get() = to
}
