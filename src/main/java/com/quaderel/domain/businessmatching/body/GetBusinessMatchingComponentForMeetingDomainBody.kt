/*
 * Component id used to look up the business-matching component for a meeting.
 */
package com.quaderel.domain.businessmatching.body

data class GetBusinessMatchingComponentForMeetingDomainBody(val componentId: Int)
