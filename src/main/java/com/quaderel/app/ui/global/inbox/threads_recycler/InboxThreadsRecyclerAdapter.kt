/*
 * Feeds paged inbox threads into InboxThreadViewHolder, using INBOX_THREAD_DIFF_CALLBACK to diff
 * the lists and handing partial changes to the holder as payloads.
 */
package com.quaderel.app.ui.global.inbox.threads_recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import com.quaderel.app.ui.global.inbox.adapter.INBOX_THREAD_DIFF_CALLBACK
import com.quaderel.domain.inbox.InboxThreadDomainModel
import pl.letsmanageit.events.R

class InboxThreadsRecyclerAdapter(
    private val onThreadClickListener: (InboxThreadDomainModel) -> Unit
) : PagedListAdapter<InboxThreadDomainModel, InboxThreadViewHolder>(INBOX_THREAD_DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxThreadViewHolder =
        InboxThreadViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_inbox_thread, parent, false))

    override fun onBindViewHolder(holder: InboxThreadViewHolder, position: Int) {
        holder.bind(getItem(position), onThreadClickListener)
    }

    override fun onBindViewHolder(holder: InboxThreadViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind, as RecyclerView requests for new items or for
        // changes sent without a payload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Each payload must be a List of InboxThreadUpdatePayload, and every list is applied
            // in order.
            @Suppress("UNCHECKED_CAST")
            payloads.forEach { holder.update(it as List<InboxThreadUpdatePayload>) }
        }
    }
}
