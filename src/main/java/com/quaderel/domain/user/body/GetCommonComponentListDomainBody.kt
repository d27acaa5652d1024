/*
 * Request body pairing an event id with a user's uuid.
 */
package com.quaderel.domain.user.body

data class GetCommonComponentListDomainBody(
    val eventId: Int,
    val userUuid: String
)
