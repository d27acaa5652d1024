/*
 * Exposes the mapper's paged-threads conversion as a Kotlin function value, turning one page of
 * database threads into the domain threads meta model.
 */
package com.quaderel.data.storage.inbox

import com.quaderel.data.database.model.inbox.PagedInboxThreadsDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.inbox.InboxThreadsMetaDomainModel

internal class ToDomainPagedThreadsFunction constructor(
    private val mapper: DataModelMapper
) : (PagedInboxThreadsDB) -> InboxThreadsMetaDomainModel {


    override fun invoke(item: PagedInboxThreadsDB): InboxThreadsMetaDomainModel {
        return mapper.toDomainPagedThreads(item)
    }

}
