/*
 * Holds the e-mail address that RemindPasswordUseCase sends to the server.
 */
package com.quaderel.domain.authorization.forgot

data class RemindPasswordDomainBody(val email: String)
