/*
 * Tells a RecyclerView differ how inbox threads compare: same item by id, same contents by
 * equality, and a change payload built by UIMapper.
 */
package com.quaderel.app.ui.global.inbox.adapter

import androidx.recyclerview.widget.DiffUtil
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.inbox.InboxThreadDomainModel

val INBOX_THREAD_DIFF_CALLBACK = object : DiffUtil.ItemCallback<InboxThreadDomainModel>() {

    override fun areItemsTheSame(oldItem: InboxThreadDomainModel, newItem: InboxThreadDomainModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: InboxThreadDomainModel, newItem: InboxThreadDomainModel) =
        oldItem == newItem

    // DiffUtil asks for this only when ids match but contents differ, and it hands the payload to
    // the adapter's partial rebind.
    override fun getChangePayload(oldItem: InboxThreadDomainModel, newItem: InboxThreadDomainModel): Any? {
        return UIMapper.getInboxThreadPayloads(oldItem, newItem)
    }
}
