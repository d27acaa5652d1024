/*
 * Thread page request; GetInboxThreadsUseCase fills cursor from lastThreadId, InboxLoader passes
 * null.
 */
package com.quaderel.domain.inbox

data class GetInboxThreadsDomainBody(val cursor: Long?)
