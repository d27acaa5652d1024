/*
 * Lists the one-off outcomes the my-schedule screen reacts to. They open a conversation, either
 * new or resumed, reschedule or remove a meeting, start a video call, or update the filter
 * indicator and filter popup.
 */
package com.quaderel.app.ui.event.agenda.myschedule

import com.quaderel.app.model.filter.FilterItem
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.inbox.InboxThreadDomainModel
import com.quaderel.domain.user.UserDomainModel

sealed class MyScheduleUIModel {
    /**
     * No conversation with the user yet: a new one opens.
     */
    data class OpenNewInboxThread(val user: UserDomainModel) : MyScheduleUIModel()

    /**
     * Unlike OpenNewInboxThread, this carries the thread that already exists, so the conversation
     * is resumed rather than created.
     */
    data class OpenExistingInboxThread(val user: UserDomainModel, val thread: InboxThreadDomainModel) :
        MyScheduleUIModel()

    /**
     * The meeting is rescheduled in its business matching component, with user.
     */
    data class RescheduleMeeting(
        val component: ComponentDomainModel,
        val meeting: BusinessMatchingMeetingDomainModel,
        val user: UserDomainModel
    ) : MyScheduleUIModel()

    /**
     * Carries no data: it only reports that the deletion finished.
     */
    object MeetingDeleted : MyScheduleUIModel()

    /**
     * The room to join and the name shown for the user in the call.
     */
    data class ShowJitsiCall(val roomName: String, val userName: String) : MyScheduleUIModel()

    /**
     * Whether the mark showing that filters are active is visible.
     */
    data class FiltersStateUpdate(val isFiltersIndicatorVisible: Boolean) : MyScheduleUIModel()

    /**
     * The filter choices the popup offers.
     */
    data class ShowFilterPopup(val filterItems: List<FilterItem>) : MyScheduleUIModel()
}
