/*
 * Reports a tap on an event row by passing its event, its card view and the card's transition name
 * to a callback supplied by the list.
 */
package com.quaderel.app.ui.widget.eventlist

import android.view.View
import androidx.cardview.widget.CardView
import pl.letsmanageit.events.R as ViewIds
import com.quaderel.domain.event.model.EventDomainModel

class EventClickListener(
    private val itemView: View,
    private val holder: VerticalEventViewHolder,
    private val listener: (EventDomainModel, View, String) -> Unit,
    private val model: EventDomainModel
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val cardView = itemView.findViewById<CardView>(ViewIds.id.event_view_holder_container)
        // The string must equal the transitionName that VerticalEventViewHolder sets on the card
        // (for id 7, "join_activity_transition_7"), so the receiver can match the shared element.
        listener.invoke(
            model,
            cardView,
            "join_activity_transition_${model.id}"
        )
    }
}
