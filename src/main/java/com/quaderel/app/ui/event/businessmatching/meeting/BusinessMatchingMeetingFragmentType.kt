/*
 * Selects the mode the meeting fragment opens in: a new meeting, or accepting or rescheduling an
 * existing meeting it carries.
 */
package com.quaderel.app.ui.event.businessmatching.meeting

import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingDomainModel
import java.io.Serializable

/**
 * Serializable, so a value can be passed in a Bundle; the carried meeting model must serialize
 * too.
 */
sealed class BusinessMatchingMeetingFragmentType : Serializable {
    object Create : BusinessMatchingMeetingFragmentType()
    data class Accept(val meeting: BusinessMatchingMeetingDomainModel) : BusinessMatchingMeetingFragmentType()
    data class Reschedule(val meeting: BusinessMatchingMeetingDomainModel) : BusinessMatchingMeetingFragmentType()
}
