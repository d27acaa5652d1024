package com.quaderel.app.ui.global.profile.userprofile

import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.inbox.InboxThreadDomainModel
import com.quaderel.domain.user.UserDomainModel

sealed class UserProfileUIModel {
    data class UserLoaded(val user: UserDomainModel, val isFriend: Boolean) : UserProfileUIModel()
    object RequestSent : UserProfileUIModel()
    object FriendRemoved : UserProfileUIModel()
    data class ExistingInboxThread(val thread: InboxThreadDomainModel) : UserProfileUIModel()
    object NewInboxThread : UserProfileUIModel()
    /** userId is the picked tag of the user, the attendees are filtered by. */
    data class NavigateToAttendees(val eventId: Int, val userId: Int) : UserProfileUIModel()
    object ComponentNotAvailable : UserProfileUIModel()
    data class BusinessMatchingComponents(val components: List<ComponentDomainModel>) : UserProfileUIModel()
    data class LaunchExternal(val roomName: String, val displayName: String?) : UserProfileUIModel()
}

/**
 * The view model's names for two of the states: a call with another user opens the room of the
 * two users, named as the call deep links name it ("users_" and both ids, the lower first).
 */
object UserProfileEvent {
    fun NavigateToAttendees(eventId: Int, userId: Int) = UserProfileUIModel.NavigateToAttendees(eventId, userId)

    fun LaunchExternal(launchTo: String, toUserUuid: String) = UserProfileUIModel.LaunchExternal(
        listOf(launchTo, toUserUuid).sortedWith(String.CASE_INSENSITIVE_ORDER).joinToString("_", "users_"),
        null
    )
}
