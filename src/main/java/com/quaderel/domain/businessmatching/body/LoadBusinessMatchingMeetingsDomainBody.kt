package com.quaderel.domain.businessmatching.body

import com.quaderel.domain.businessmatching.model.BusinessMatchingTypeDomainModel

/**
 * The component's type decides how the server's meetings are read, so it travels with the request.
 */
data class LoadBusinessMatchingMeetingsDomainBody(
    val eventId: Int,
    val componentId: Int,
    val businessMatchingType: BusinessMatchingTypeDomainModel
)
