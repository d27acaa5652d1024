/*
 * Request body naming the event and the user to call.
 */
package com.quaderel.domain.user.body

data class JoinVideoCallWithUserDomainBody(
    val eventId: Int,
    val userId: String
)
