package com.quaderel.app.ui.event.businessmatching

import com.quaderel.domain.inbox.InboxThreadDomainModel
import com.quaderel.domain.user.UserDomainModel

sealed class BusinessMatchingUIModel {

    /** Opens the inbox thread shared with the user. */
    data class Inbox(val thread: InboxThreadDomainModel, val user: UserDomainModel) : BusinessMatchingUIModel()

    /** No thread with the user yet: a new one is started. */
    data class InboxUser(val user: UserDomainModel) : BusinessMatchingUIModel()

    object MeetingDeleted : BusinessMatchingUIModel()

    data class VideoCall(val roomName: String, val password: String?) : BusinessMatchingUIModel()
}
