/*
 * Implements the LinkedIn repository by sending the authorization token to the service and mapping
 * the response to its access token. Service errors pass through the Single unchanged.
 */
package com.quaderel.data.rest

import com.quaderel.data.rest.service.LinkedInService
import com.quaderel.domain.authorization.GetLinkedInAccessTokenDomainBody
import com.quaderel.domain.repository.rest.LinkedInRepository
import io.reactivex.Single

class LinkedInManager(
    private val _linkedInService: LinkedInService
) : LinkedInRepository {

    override fun getLinkedInAccessToken(domainBody: GetLinkedInAccessTokenDomainBody): Single<String> {
        return _linkedInService.getLinkedInAccessToken(domainBody.authorizationToken)
            .map { it.accessToken }
    }
}
