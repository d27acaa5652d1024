package com.quaderel.domain.inbox

/**
 * A null lastThreadId asks for the first page.
 */
data class GetInboxThreadsParams(val lastThreadId: Int?)
