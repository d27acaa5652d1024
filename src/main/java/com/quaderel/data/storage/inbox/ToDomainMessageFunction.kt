package com.quaderel.data.storage.inbox

import com.quaderel.data.database.model.inbox.InboxMessageWithUserDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.inbox.InboxMessageDomainModel

internal class ToDomainMessageFunction constructor(
    private val mapper: DataModelMapper
) : (InboxMessageWithUserDB) -> InboxMessageDomainModel {


    override fun invoke(item: InboxMessageWithUserDB): InboxMessageDomainModel {
        return mapper.toDomainMessage(item)
    }

}
