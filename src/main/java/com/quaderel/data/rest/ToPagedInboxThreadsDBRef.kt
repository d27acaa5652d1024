/*
 * Exposes a RestResponseMapper's toPagedInboxThreadsDB as a function from InboxThreadsResponse to
 * PagedInboxThreadsDB, so the mapper's conversion can be handed around as a plain function
 * argument.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.inbox.PagedInboxThreadsDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.inbox.InboxThreadsResponse
import kotlin.jvm.internal.FunctionReference

/** @suppress */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class ToPagedInboxThreadsDBRef(private val receiver: RestResponseMapper) : (InboxThreadsResponse) -> PagedInboxThreadsDB, FunctionReference(1, receiver, RestResponseMapper::class.java, "toPagedInboxThreadsDB", "toPagedInboxThreadsDB(Lcom/quaderel/data/rest/model/inbox/InboxThreadsResponse;)Lcom/quaderel/data/database/model/inbox/PagedInboxThreadsDB;", 0) {

    /**
     * Makes one call per invocation, straight to toPagedInboxThreadsDB on the bound receiver.
     */
    override fun invoke(p1: InboxThreadsResponse): PagedInboxThreadsDB = (receiver as RestResponseMapper).toPagedInboxThreadsDB(p1)
}
