/*
 * Wraps the message model that InboxCache asks storage to resend.
 */
package com.quaderel.domain.inbox

data class ResendInboxMessageDomainBody(val message: InboxMessageDomainModel)
