/*
 * One page of users plus a flag that tells whether this page is the last.
 */
package com.quaderel.domain.attendees.model

import com.quaderel.domain.user.UserDomainModel

data class PagedUsersDomainModel(
    val users: List<UserDomainModel>,
    val isLastPage: Boolean
)
