/*
 * Shows a paged list of discussion posts in a RecyclerView and forwards row taps to Callbacks.
 * DIFF matches rows by post id and compares their content by equality. For a changed row it asks
 * UIMapper for a list of field changes, which reaches onBindViewHolder as payloads, so the holder
 * redraws just those fields instead of rebinding the whole row.
 */
package com.quaderel.app.ui.event.agenda.session.discussion

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.agenda.discussion.model.SessionDiscussionPostDomainModel
import com.quaderel.domain.user.UserDomainModel
import pl.letsmanageit.events.R

/**
 * A session's discussion, page by page: one row per question. A changed question redraws only
 * the fields that changed (SessionDiscussionUpdatePayload).
 */
class SessionDiscussionAdapter(
    private val callbacks: Callbacks
) : PagedListAdapter<SessionDiscussionPostDomainModel, SessionDiscussionViewHolder>(DIFF) {

    interface Callbacks {
        fun onUserClick(userId: String)

        fun onOptionsClick(postId: Int, user: UserDomainModel)

        fun onLikeClick(postId: Int, isLiked: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionDiscussionViewHolder =
        SessionDiscussionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_session_discussion_post, parent, false)
        )

    override fun onBindViewHolder(holder: SessionDiscussionViewHolder, position: Int) {
        // A placeholder (a page not loaded yet) shows nothing.
        getItem(position)?.let { holder.bind(it, callbacks) }
    }

    /**
     * Payloads arrive as the lists DIFF returned, possibly several merged for one row, so they are
     * flattened and each SessionDiscussionUpdatePayload is applied in order. An empty list or a
     * placeholder falls back to a full bind.
     */
    override fun onBindViewHolder(holder: SessionDiscussionViewHolder, position: Int, payloads: MutableList<Any>) {
        val post = getItem(position)
        if (payloads.isEmpty() || post == null) {
            onBindViewHolder(holder, position)
            return
        }
        payloads.filterIsInstance<List<*>>().flatten().filterIsInstance<SessionDiscussionUpdatePayload>().forEach {
            holder.update(post, it, callbacks)
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<SessionDiscussionPostDomainModel>() {
            override fun areItemsTheSame(oldItem: SessionDiscussionPostDomainModel, newItem: SessionDiscussionPostDomainModel): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: SessionDiscussionPostDomainModel, newItem: SessionDiscussionPostDomainModel): Boolean =
                oldItem == newItem

            // Returning null for an empty change list gives the row no payload, so it goes through
            // a full bind.
            override fun getChangePayload(oldItem: SessionDiscussionPostDomainModel, newItem: SessionDiscussionPostDomainModel): Any? =
                UIMapper.getSessionDiscussionUpdatePayload(oldItem, newItem).takeIf { it.isNotEmpty() }
        }
    }
}
