/*
 * Asks for one thread's messages, a page older than cursor.
 */
package com.quaderel.domain.inbox

data class GetInboxMessagesDomainBody(
    val threadId: Int,
    val cursor: Long?
)
