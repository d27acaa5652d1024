/*
 * Converts one InboxThreadResponse into an InboxThreadWithUsersAndMessageDB through a function
 * value bound to a RestResponseMapper; the FunctionReference fields hold the mapper, its class,
 * the method name and its JVM descriptor.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.inbox.InboxThreadWithUsersAndMessageDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.inbox.InboxThreadResponse
import kotlin.jvm.internal.FunctionReference

/** @suppress */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class ToInboxThreadWithMessageAndUsersDBRef(private val receiver: RestResponseMapper) : (InboxThreadResponse) -> InboxThreadWithUsersAndMessageDB, FunctionReference(1, receiver, RestResponseMapper::class.java, "toInboxThreadWithMessageAndUsersDB", "toInboxThreadWithMessageAndUsersDB(Lcom/quaderel/data/rest/model/inbox/InboxThreadResponse;)Lcom/quaderel/data/database/model/inbox/InboxThreadWithUsersAndMessageDB;", 0) {

    /**
     * Delegates to toInboxThreadWithMessageAndUsersDB on the bound mapper and returns its result
     * unchanged, with no checks or caching.
     */
    override fun invoke(p1: InboxThreadResponse): InboxThreadWithUsersAndMessageDB = (receiver as RestResponseMapper).toInboxThreadWithMessageAndUsersDB(p1)
}
