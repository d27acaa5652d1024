package com.quaderel.domain.user.body

import com.quaderel.domain.user.UserDomainModel

/**
 * userTagIds replaces the user's tags; null leaves them as they are.
 */
data class UpdateMyProfileDomainBody(
    val userDomain: UserDomainModel,
    val userTagIds: List<Int>?
)
