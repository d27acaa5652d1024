/*
 * Binds one row of a vertical event list, which is either a section title or an event card. Both
 * live in the same item layout, so each bind shows one and hides the other. Event binding fills
 * the title, date and logo, attaches an EventClickListener for the current event, and names the
 * card for a shared-element transition.
 */
package com.quaderel.app.ui.widget.eventlist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import pl.letsmanageit.events.R as ViewIds
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import com.quaderel.domain.event.model.EventDomainModel
import com.squareup.picasso.Picasso
import pl.letsmanageit.events.R

class VerticalEventViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    fun bindEvent(event: EventDomainModel, listener: (EventDomainModel, View, String) -> Unit) {
        setupEvent(event, listener)
    }

    fun bindEventListItem(
        eventListItem: EventVerticalListItem,
        listener: (EventDomainModel, View, String) -> Unit
    ) {
        // Rows are recycled, so each branch must reset which of the two views is visible rather
        // than rely on the layout's defaults.
        when (eventListItem) {
            is EventVerticalListItem.SectionTitleItem -> setupSectionTitle(eventListItem.title)
            is EventVerticalListItem.EventItem -> setupEvent(eventListItem.event, listener)
        }
    }

    private fun setupEvent(
        model: EventDomainModel,
        listener: (EventDomainModel, View, String) -> Unit
    ) {
        itemView.findViewById<TextView>(ViewIds.id.section_title_text_view).hide()
        itemView.findViewById<CardView>(ViewIds.id.event_view_holder_container).show()

        // A new listener is attached on every bind, so a recycled row reports the event it
        // currently shows.
        itemView.setOnClickListener(
            EventClickListener(
                itemView = itemView,
                holder = this,
                listener = listener,
                model = model
            )
        )
        itemView.findViewById<TextView>(ViewIds.id.event_title_text_view).text = model.title
        itemView.findViewById<TextView>(ViewIds.id.event_date_text_view).text = model.eventDateTime
        // Picasso shows the placeholder drawable until the logo loads.
        Picasso.get()
            .load(model.logo?.fileUrl)
            .placeholder(R.drawable.icon_event_logo_placeholder)
            .into(itemView.findViewById<ImageView>(ViewIds.id.event_logo_image_view))
        setSharedTransitionNames(model.id)
    }

    private fun setupSectionTitle(title: String) {
        itemView.findViewById<TextView>(ViewIds.id.section_title_text_view).show()
        itemView.findViewById<CardView>(ViewIds.id.event_view_holder_container).hide()
        itemView.findViewById<TextView>(ViewIds.id.section_title_text_view).text = title
    }

    /**
     * Event id 7 gives "join_activity_transition_7", the same name EventClickListener passes to
     * the callback, so the card and the transition target line up.
     */
    private fun setSharedTransitionNames(eventId: Int) {
        itemView.findViewById<CardView>(ViewIds.id.event_view_holder_container).apply {
            transitionName = "join_activity_transition_${eventId}"
        }
    }
}
