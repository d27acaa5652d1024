package com.quaderel.app.ui.global.friends.invitations

import com.quaderel.domain.user.UserDomainModel

/**
 * Actions of an invitation row: accept a received invitation, remove one (cancel a sent one or
 * ignore a received one), or open the user.
 */
interface OnInvitationClickListener {
    fun onAcceptClick(user: UserDomainModel)

    fun onRemoveClick(user: UserDomainModel)

    fun onUserClick(user: UserDomainModel)
}
