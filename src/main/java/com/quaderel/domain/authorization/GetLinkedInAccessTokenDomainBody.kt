/*
 * Carries the authorizationToken that AuthorizationSettings passes to LinkedInRepository.
 */
package com.quaderel.domain.authorization

data class GetLinkedInAccessTokenDomainBody(val authorizationToken: String)
