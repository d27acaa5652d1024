/*
 * Turns a list of thread summary rows into an Optional domain thread, mapping only the first row
 * through the shared mapper.
 */
package com.quaderel.data.storage.inbox

import com.quaderel.data.database.model.inbox.InboxThreadSummary as InboxThreadWithUsersAndLastMessageDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.common.optional.Optional
import com.quaderel.domain.inbox.InboxThreadDomainModel
import io.reactivex.functions.Function

internal object ToOptionalDomainThreadMapper : Function<List<InboxThreadWithUsersAndLastMessageDB>, Optional<InboxThreadDomainModel>> {

    override fun apply(it: List<InboxThreadWithUsersAndLastMessageDB>): Optional<InboxThreadDomainModel> {
        // An empty list yields an empty Optional instead of the exception first() would throw.
        return if (it.isEmpty()) Optional(null) else Optional(DataModelMapper.toDomainThread(it.first()))
    }
}
