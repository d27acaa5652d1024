/*
 * Carries the Facebook token for a login request.
 */
package com.quaderel.domain.authorization.login

data class LoginWithFacebookDomainBody(val facebookToken: String)
