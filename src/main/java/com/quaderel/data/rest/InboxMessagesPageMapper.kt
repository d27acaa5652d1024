/*
 * Converts one inbox messages response into a paged database model as an RxJava Function, using
 * the user id fixed at construction.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.inbox.PagedInboxMessagesDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.inbox.InboxMessagesResponse
import io.reactivex.functions.Function

class InboxMessagesPageMapper(private val userId: Int) : Function<InboxMessagesResponse, PagedInboxMessagesDB> {

    fun mapInboxPage(it: InboxMessagesResponse) : PagedInboxMessagesDB {
        // The whole response goes to the converter, not just its message list.
        return RestResponseMapper.instance.toPagedMessagesDB(it, userId)
    }

    override fun apply(it: InboxMessagesResponse) = mapInboxPage(it)

}
