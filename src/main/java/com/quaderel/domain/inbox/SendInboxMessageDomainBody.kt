/*
 * Target thread id and text for InboxSink's send call.
 */
package com.quaderel.domain.inbox

data class SendInboxMessageDomainBody(
    val threadId: Int,
    val message: String
)
