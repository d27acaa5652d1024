package com.quaderel.domain.businessmatching.model

import java.io.Serializable

/** Where the people to meet are listed. */
sealed class BusinessMatchingPersonSourceDomainModel : Serializable {
    data class Attendees(val eventId: Int, val componentId: Int) : BusinessMatchingPersonSourceDomainModel()
}
