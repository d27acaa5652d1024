/*
 * Fills one search-result row for an agenda-session ticket reservation. The row shows the session
 * title and the reservation subname as text, and Picasso loads the event logo into the image view.
 * A click passes the same reservation back to the caller. The adapter must call bind on every
 * reuse, because each call overwrites the text, the image and the listener.
 */
package com.quaderel.app.ui.event.tickets.search

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.letsmanageit.events.R as ViewIds
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.squareup.picasso.Picasso
import pl.letsmanageit.events.R

class AgendaSessionTicketReservationSearchResultViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    fun bind(
        ticket: AgendaSessionTicketReservationDomainModel,
        onClickListener: (AgendaSessionTicketReservationDomainModel) -> Unit,
    ) {
        // Clipping to the outline limits the drawing to the view's outline shape, so a shaped
        // background also trims the loaded logo.
        itemView.findViewById<ImageView>(ViewIds.id.item_sast_logo_image_view).clipToOutline = true

        itemView.findViewById<TextView>(ViewIds.id.item_sast_title_text_view).text = ticket.session.title
        itemView.findViewById<TextView>(ViewIds.id.item_sast_subname_text_view).text = ticket.subname

        // If the event has no logo, the url is null and the placeholder stays in the view. A
        // failed download shows that same drawable.
        Picasso
            .get()
            .load(ticket.event.logo?.url)
            .placeholder(R.drawable.icon_event_logo_placeholder)
            .error(R.drawable.icon_event_logo_placeholder)
            .into(itemView.findViewById<ImageView>(ViewIds.id.item_sast_logo_image_view))

        // Each bind replaces the previous listener, so a recycled row reports only the reservation
        // it now shows.
        itemView.setOnClickListener { onClickListener.invoke(ticket) }
    }
}
