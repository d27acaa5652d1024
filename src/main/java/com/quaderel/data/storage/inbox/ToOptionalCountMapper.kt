/*
 * Lifts the threadId of the count record into an Optional, giving an empty Optional when the input
 * holds no row or no count record.
 */
package com.quaderel.data.storage.inbox

import com.quaderel.data.database.model.inbox.InboxThreadWithUsersAndMessageDB
import com.quaderel.domain.common.optional.Optional
import io.reactivex.functions.Function

internal object ToOptionalCountMapper : Function<Optional<InboxThreadWithUsersAndMessageDB>, Optional<Int>> {

    override fun apply(it: Optional<InboxThreadWithUsersAndMessageDB>): Optional<Int> {
        return Optional(it.value?.inboxThreadCountDB?.threadId)
    }
}
