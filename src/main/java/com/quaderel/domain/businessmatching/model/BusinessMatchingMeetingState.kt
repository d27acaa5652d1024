/*
 * ComponentInfoParser maps a component's strict, semi and free modes onto these values.
 */
package com.quaderel.domain.businessmatching.model

enum class BusinessMatchingMeetingState {
    FreeMeetingType,
    SemiMeetingType,
    Accepted
}
