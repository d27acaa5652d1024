/*
 * Feeds paged event models into a RecyclerView, inflating one row layout per item and binding it
 * through VerticalEventViewHolder. Before each bind it tags the row container with a
 * shared-element transition name built from the event id. The click lambda it receives is passed
 * to every holder unchanged.
 */
package com.quaderel.app.ui.widget.eventlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.quaderel.domain.event.model.EventDomainModel
import pl.letsmanageit.events.R

class EventVerticalPaginatedListAdapter(
    private val onClickListener: (EventDomainModel, View, String) -> Unit
) : PagedListAdapter<EventDomainModel, VerticalEventViewHolder>(EVENTS_COMPARATOR) {
    companion object {
        /**
         * Items count as the same only when the whole models are equal; contents count as the same
         * when their titles match.
         */
        val EVENTS_COMPARATOR: DiffUtil.ItemCallback<EventDomainModel> =
            object : DiffUtil.ItemCallback<EventDomainModel>() {
                override fun areItemsTheSame(
                    oldItem: EventDomainModel,
                    newItem: EventDomainModel
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: EventDomainModel,
                    newItem: EventDomainModel
                ): Boolean {
                    return oldItem.title == newItem.title
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VerticalEventViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_see_all_events, parent,
            false)
        return VerticalEventViewHolder(v)
    }

    override fun onBindViewHolder(holder: VerticalEventViewHolder, position: Int) {
        val model = getItem(position)
        // Id 7 gives "join_activity_transition7", with no underscore before the id.
        val transitionName = "join_activity_transition${model?.id}"
        ViewCompat.setTransitionName(
            holder.itemView.findViewById(R.id.event_view_holder_container),
            transitionName
        )
        holder.bindEvent(getItem(position)!!, onClickListener)
    }

    override fun onBindViewHolder(
        holder: VerticalEventViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A non-empty payload list gets the same naming and bind work as a full bind; an empty one
        // delegates to the two-argument overload, so both paths end the same way.
        if (payloads.isNotEmpty()) {
            val model = getItem(position)
            val transitionName = "join_activity_transition${model?.id}"
            ViewCompat.setTransitionName(
                holder.itemView.findViewById(R.id.event_view_holder_container),
                transitionName
            )
            holder.bindEvent(model!!, onClickListener)
        } else {
            onBindViewHolder(holder, position)
        }
    }
}
