package com.quaderel.domain.admin.checkin.model

import com.quaderel.domain.user.UserDomainModel

/**
 * hasSection marks the first user of an initial letter, so the list shows a letter header there.
 */
data class CheckInUserListItem(
    val user: UserDomainModel,
    val hasSection: Boolean
) {
    val isCheckedIn: Boolean
        get() = user.isCheckedIn
}
