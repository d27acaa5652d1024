/*
 * Function object that, when invoked, reports its user's id through onUserIdSelected; the meeting
 * status it carries does not change what is sent.
 */
package com.quaderel.app.ui.event.businessmatching.recycler

import com.quaderel.domain.businessmatching.model.MeetingStatusDomainModel.MeetingStatus
import com.quaderel.domain.user.UserDomainModel

class NotifyPendingAction(
    private val user: UserDomainModel,
    private val holder: BusinessMatchingMeetingViewHolder,
    private val status: MeetingStatus,
    private val callbacks: BusinessMatchingMeetingsRecyclerAdapter.Callbacks
) : () -> Unit {

    override fun invoke() {
        callbacks.onUserIdSelected(user.id)
    }

}
