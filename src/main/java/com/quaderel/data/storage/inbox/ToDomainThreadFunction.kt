/*
 * Wraps the injected mapper as a Kotlin function value that converts one thread summary row to a
 * domain thread, usable per item where the list-based mappers take only the first.
 */
package com.quaderel.data.storage.inbox

import com.quaderel.data.database.model.inbox.InboxThreadSummary as InboxThreadWithUsersAndLastMessageDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.inbox.InboxThreadDomainModel

internal class ToDomainThreadFunction constructor(
    private val mapper: DataModelMapper
) : (InboxThreadWithUsersAndLastMessageDB) -> InboxThreadDomainModel {


    override fun invoke(item: InboxThreadWithUsersAndLastMessageDB): InboxThreadDomainModel {
        return mapper.toDomainThread(item)
    }

}
