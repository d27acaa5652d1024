package com.quaderel.app.ui.event.businessmatching.person

import androidx.navigation.NavDirections
import com.quaderel.app.AppNavDirections
import com.quaderel.app.ui.event.businessmatching.meeting.BusinessMatchingMeetingFragmentType
import com.quaderel.app.ui.event.businessmatching.meeting.BusinessMatchingMeetingNavigationOrigin
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.user.UserDomainModel

/** The meeting form's global action, with the person picked from the list (a user). */
fun AppNavDirections.Companion.businessMatchingMeeting(
    component: ComponentDomainModel,
    person: IPerson,
    type: BusinessMatchingMeetingFragmentType,
    origin: BusinessMatchingMeetingNavigationOrigin
): NavDirections = AppNavDirections.rescheduleBusinessMatchingMeeting(component, person as UserDomainModel, type, origin)
