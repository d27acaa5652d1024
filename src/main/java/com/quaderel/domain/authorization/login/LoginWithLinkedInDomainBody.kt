/*
 * Carries the LinkedIn token for a login request.
 */
package com.quaderel.domain.authorization.login

data class LoginWithLinkedInDomainBody(val linkedInToken: String)
