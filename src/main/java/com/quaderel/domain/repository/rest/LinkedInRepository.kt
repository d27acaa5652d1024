/*
 * Declares one call that turns a request body into a single emitted String.
 */
package com.quaderel.domain.repository.rest

import com.quaderel.domain.authorization.GetLinkedInAccessTokenDomainBody
import io.reactivex.Single

interface LinkedInRepository {

    fun getLinkedInAccessToken(domainBody: GetLinkedInAccessTokenDomainBody): Single<String>

}
