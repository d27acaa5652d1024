/*
 * Builds paging metadata from a page of stored messages: since is the first message's creation
 * time and cursor is the last one's, both converted to millis.
 */
package com.quaderel.data.storage.inbox

import com.quaderel.data.database.model.inbox.PagedInboxMessagesDB
import com.quaderel.domain.inbox.InboxMessagesMetaDomainModel
import com.quaderel.domain.token.DateUtils
import io.reactivex.functions.Function

internal object ToMessagesMetaMapper : Function<PagedInboxMessagesDB, InboxMessagesMetaDomainModel> {


    override fun apply(it: PagedInboxMessagesDB): InboxMessagesMetaDomainModel {
        return it.run {
            // Cursor stays null unless isMore is set and the last message has a creation time.
            InboxMessagesMetaDomainModel(
                since = lastMessageDate,
                cursor = if (isMore) inboxMessages.lastOrNull()?.inboxMessage?.createdAt?.let { DateUtils.toMillis(it) } else null
            )
        }
    }

    private val PagedInboxMessagesDB.lastMessageDate: Long?
        get() {
            return inboxMessages.firstOrNull()?.inboxMessage?.createdAt?.let { DateUtils.toMillis(it) }
        }
}
