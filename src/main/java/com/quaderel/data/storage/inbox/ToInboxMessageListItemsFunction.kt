/*
 * Exposes the mapper's list conversion as a Kotlin function value that turns a whole list of
 * domain messages into display list items in one call.
 */
package com.quaderel.data.storage.inbox

import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.inbox.InboxMessageDomainModel
import com.quaderel.domain.inbox.InboxMessageListItem

internal class ToInboxMessageListItemsFunction constructor(
    private val mapper: DataModelMapper
) : (List<InboxMessageDomainModel>) -> List<InboxMessageListItem> {


    override fun invoke(items: List<InboxMessageDomainModel>): List<InboxMessageListItem> {
        return mapper.toInboxMessageListItems(items)
    }

}
