/*
 * Pairs an event id with the access code to check.
 */
package com.quaderel.domain.event.model

data class ValidateAccessCodeDomainBody(
    val eventId: Int,
    val accessCode: String
)
