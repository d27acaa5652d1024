/*
 * Fills one search-result row for a whole-event ticket reservation. It sets the event name as the
 * title, the reservation subname below it, and the event logo through Picasso. A click hands the
 * bound reservation back to the caller. Nothing is cached between calls, so every rebind looks up
 * the views again and overwrites them.
 */
package com.quaderel.app.ui.event.tickets.search

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.letsmanageit.events.R as ViewIds
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel
import com.squareup.picasso.Picasso
import pl.letsmanageit.events.R

class EventTicketReservationSearchResultViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    fun bind(
        ticket: EventTicketReservationDomainModel,
        onClickListener: (EventTicketReservationDomainModel) -> Unit
    ) {
        // Clipping to the outline keeps the logo inside the view's outline shape instead of
        // spilling past it.
        itemView.findViewById<ImageView>(ViewIds.id.item_set_logo_image_view).clipToOutline = true

        itemView.findViewById<TextView>(ViewIds.id.item_set_title_text_view).text = ticket.event.name
        itemView.findViewById<TextView>(ViewIds.id.item_set_subname_text_view).text = ticket.subname

        // A null logo url keeps the placeholder, and a load error falls back to the same drawable.
        // The row never stays blank.
        Picasso
            .get()
            .load(ticket.event.logo?.url)
            .placeholder(R.drawable.icon_event_logo_placeholder)
            .error(R.drawable.icon_event_logo_placeholder)
            .into(itemView.findViewById<ImageView>(ViewIds.id.item_set_logo_image_view))

        // Setting the listener again on each bind stops a reused holder from firing for an older
        // ticket.
        itemView.setOnClickListener { onClickListener.invoke(ticket) }
    }
}
