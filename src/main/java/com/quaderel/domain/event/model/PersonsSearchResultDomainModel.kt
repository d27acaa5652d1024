/*
 * Wraps the users a person search finds; persons reads the same list.
 */
package com.quaderel.domain.event.model

import com.quaderel.domain.user.UserDomainModel

data class PersonsSearchResultDomainModel(val users: List<UserDomainModel>) {
    val persons: List<UserDomainModel> get() = users
}
