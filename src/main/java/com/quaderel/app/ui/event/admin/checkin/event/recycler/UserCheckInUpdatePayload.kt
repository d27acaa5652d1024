package com.quaderel.app.ui.event.admin.checkin.event.recycler

import com.quaderel.domain.user.UserDomainModel

/**
 * One change of a check-in row, so the row can be patched instead of rebound.
 */
sealed class UserCheckInUpdatePayload {
    data class PersonChanged(val user: UserDomainModel) : UserCheckInUpdatePayload()
    data class StateChanged(val enabled: Boolean) : UserCheckInUpdatePayload()
    data class SectionChanged(val hasSection: Boolean, val sectionTitle: String) : UserCheckInUpdatePayload()
    data class User(val user: UserDomainModel) : UserCheckInUpdatePayload()
    data class Count(val checkInsCount: Int) : UserCheckInUpdatePayload()
    data class Avatar(val isCheckedIn: Boolean, val letter: String) : UserCheckInUpdatePayload()
}
