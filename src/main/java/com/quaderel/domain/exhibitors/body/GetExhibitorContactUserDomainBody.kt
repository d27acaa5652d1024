/*
 * Event id and user id for the exhibitor contact-user lookup.
 */
package com.quaderel.domain.exhibitors.body

data class GetExhibitorContactUserDomainBody(
    val eventId: Int,
    val userId: String
)
