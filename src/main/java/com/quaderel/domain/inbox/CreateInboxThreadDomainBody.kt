/*
 * Recipients and opening message text for a new inbox thread.
 */
package com.quaderel.domain.inbox

data class CreateInboxThreadDomainBody(
    val recipientsIds: List<String>,
    val message: String
)
