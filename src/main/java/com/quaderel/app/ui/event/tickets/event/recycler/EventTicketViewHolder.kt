/*
 * Binds one event row in the tickets list. It shows the event logo and name and a nested
 * horizontal list of that event's session tickets, and scrolls that list to the first session that
 * has not started. The subtitle, the QR icon and the row's click handling depend on whether a
 * reservation exists. The row is dimmed once the event has ended. Because holders are recycled,
 * every branch sets the click listener, the QR visibility and the alpha again.
 */
package com.quaderel.app.ui.event.tickets.event.recycler

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.letsmanageit.events.R.id as ViewIds
import com.quaderel.app.extension.dpToPx
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import com.quaderel.app.ui.event.tickets.session.recycler.SessionTicketHorizontalRecyclerAdapter
import com.quaderel.app.ui.widget.SpacingItemDecoration
import com.quaderel.domain.token.DateUtils
import com.quaderel.domain.tickets.model.EventWithAllTicketsDomainModel
import com.squareup.picasso.Picasso
import org.joda.time.DateTime
import pl.letsmanageit.events.R

class EventTicketViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * A new adapter is built on every bind and replaces the one from the previous bind.
     */
    private lateinit var sessionTicketsAdapter: SessionTicketHorizontalRecyclerAdapter

    fun bind(
        model: EventWithAllTicketsDomainModel,
        hostCallbacks: EventTicketsRecyclerAdapter.Callbacks
    ) {
        val event = model.event
        val eventTicketReservationDomainModel =
            model.reservation

        itemView.findViewById<ImageView>(ViewIds.item_ticket_logo_image_view)
            .clipToOutline = true
        itemView.findViewById<ImageView>(ViewIds.item_ticket_qr_button)
            .clipToOutline = true

        // If loading fails, the error drawable shows the same placeholder as during loading.
        Picasso.get()
            .load(event.logo?.url)
            .placeholder(R.drawable.icon_event_logo_placeholder)
            .error(R.drawable.icon_event_logo_placeholder)
            .into(itemView.findViewById<ImageView>(ViewIds.item_ticket_logo_image_view))

        itemView.findViewById<TextView>(ViewIds.item_ticket_title_text_view).text =
            event.name

        // Each clicked session ticket is passed straight to the host callbacks.
        sessionTicketsAdapter = SessionTicketHorizontalRecyclerAdapter {
            hostCallbacks.onSessionTicketClicked(it)
        }
        sessionTicketsAdapter.setItems(model.sessionTickets)
        itemView.findViewById<RecyclerView>(ViewIds.item_ticket_session_tickets_recycler_view)
            .apply {
                layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // The same nested RecyclerView is reused across binds, so this check stops the
                // spacing decoration from being added again on each rebind.
                if (itemDecorationCount == 0) addItemDecoration(
                    SpacingItemDecoration(
                        dpToPx(8),
                        dpToPx(8),
                        dpToPx(16)
                    )
                )
                adapter = sessionTicketsAdapter
            }

        // Scroll to the first session that has not started yet
        val nowMillis = DateTime().millis
        // The list is scanned in its stored order. For example, with starts at 9:00, 11:00 and
        // 14:00 and now at 10:30, 11:00 matches at index 1. If no session starts later than now,
        // no scroll happens.
        model.sessionTickets.firstOrNull {
            it.session.startTimestamp > nowMillis
        }?.let {
            val position = model.sessionTickets.indexOf(it)
            itemView.findViewById<RecyclerView>(ViewIds.item_ticket_session_tickets_recycler_view)
                .scrollToPosition(position)
        }

        // With a reservation, the QR icon is shown, a tap on the whole row reports that
        // reservation, and the subtitle is the reservation name.
        if (eventTicketReservationDomainModel != null) {
            itemView.findViewById<ImageView>(ViewIds.item_ticket_qr_button).show()
            itemView.setOnClickListener {
                hostCallbacks.onEventTicketClicked(
                    eventTicketReservationDomainModel
                )
            }
            itemView.findViewById<TextView>(ViewIds.item_ticket_subname_text_view).text =
                eventTicketReservationDomainModel.name
        } else {
            // Without a reservation, the listener is cleared so a recycled row keeps no earlier
            // reservation's handler, and the subtitle depends on isTicketRequired.
            if (event.isTicketRequired) {
                itemView.setOnClickListener(null)
                itemView.findViewById<TextView>(ViewIds.item_ticket_subname_text_view).text =
                    itemView.context.getString(R.string.tickets_dont_have_ticket_yet)
                itemView.findViewById<ImageView>(ViewIds.item_ticket_qr_button).hide()
            } else {
                itemView.setOnClickListener(null)
                itemView.findViewById<TextView>(ViewIds.item_ticket_subname_text_view).text =
                    itemView.context.getString(R.string.tickets_event_not_required)
                itemView.findViewById<ImageView>(ViewIds.item_ticket_qr_button).hide()
            }
        }

        // Dim events that have already ended
        itemView.findViewById<ConstraintLayout>(
            ViewIds.item_ticket_root_constraint_layout
        ).apply {
            // The same nowMillis captured for the scroll is used here. The else branch restores
            // full opacity so a recycled row does not stay dimmed.
            if (DateUtils.toMillis(event.endDate) < nowMillis) {
                alpha = 0.5F
            } else {
                alpha = 1F
            }
        }

    }
}
