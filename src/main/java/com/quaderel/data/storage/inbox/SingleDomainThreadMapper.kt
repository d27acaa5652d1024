/*
 * Maps a list of thread summary rows to a single domain thread, using only the first row.
 */
package com.quaderel.data.storage.inbox

import com.quaderel.data.database.model.inbox.InboxThreadSummary as InboxThreadWithUsersAndLastMessageDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.inbox.InboxThreadDomainModel
import io.reactivex.functions.Function

internal object SingleDomainThreadMapper : Function<List<InboxThreadWithUsersAndLastMessageDB>, InboxThreadDomainModel> {

    override fun apply(it: List<InboxThreadWithUsersAndLastMessageDB>): InboxThreadDomainModel {
        // Throws NoSuchElementException on an empty list, and any further rows are dropped.
        return DataModelMapper.toDomainThread(it.first())
    }
}
