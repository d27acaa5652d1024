/*
 * Declares one write that stores a batch of inbox thread-to-user join rows.
 */
package com.quaderel.data.database.inbox

import com.quaderel.data.database.model.inbox.InboxThreadUserJoinDB

interface InboxThreadUserJoinDao {

    fun insertInboxThreadUserJoins(inboxThreadUserJoins: List<InboxThreadUserJoinDB>)
}
