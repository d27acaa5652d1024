/*
 * One-shot outcomes the invitations view model posts: accept, cancel, refresh success or failure.
 */
package com.quaderel.app.ui.global.friends.invitations

sealed class InvitationsUIModel {
    object InvitationAccepted : InvitationsUIModel()
    object InvitationCancelled : InvitationsUIModel()
    object RefreshSuccess : InvitationsUIModel()
    object RefreshError : InvitationsUIModel()
}
