/*
 * Reduces a joined thread, users and message row to the Int stored as threadId in its count
 * record.
 */
package com.quaderel.data.storage.inbox

import com.quaderel.data.database.model.inbox.InboxThreadWithUsersAndMessageDB
import io.reactivex.functions.Function

internal object ToCountMapper : Function<InboxThreadWithUsersAndMessageDB, Int> {

    override fun apply(it: InboxThreadWithUsersAndMessageDB): Int {
        return it.inboxThreadCountDB.threadId
    }
}
