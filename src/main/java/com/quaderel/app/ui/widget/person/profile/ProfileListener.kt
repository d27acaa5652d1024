package com.quaderel.app.ui.widget.person.profile

import com.quaderel.domain.agenda.AgendaSessionDomainModel
import com.quaderel.domain.common.IPerson

/**
 * What a profile page (PersonProfileLayout) hands back to its screen: taps on the avatar and the
 * social links, plus each kind of profile's own actions.
 */
interface ProfileListener {
    fun onAvatarClick(person: IPerson)
    fun onFacebookClick(facebookProfileUrl: String)
    fun onTwitterClick(twitterProfileUrl: String)
    fun onLinkedInClick(linkedInProfileUrl: String)

    /** The signed-in user's own profile; signed out it offers to log in. */
    interface MyProfileListener : ProfileListener {
        /** Only a signed-out page shows the log-in button. */
        fun onLogInClick() {}
        fun onQrCodeClick(qrCode: String)
    }

    /** Another user's profile. */
    interface UserProfileListener : ProfileListener {
        fun onSendMessageClick()
        fun onBlockUser()
        fun onAddToFriendsClick()
    }

    /** A speaker's profile, with the speaker's sessions. */
    interface SpeakerProfileListener : ProfileListener {
        fun onSessionSelectionChange(session: AgendaSessionDomainModel, isSelected: Boolean)
        fun onSessionClick(session: AgendaSessionDomainModel)
    }
}
