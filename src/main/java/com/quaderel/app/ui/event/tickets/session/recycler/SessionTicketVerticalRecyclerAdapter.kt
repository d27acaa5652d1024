/*
 * Lists session tickets as cards, each bound by SessionTicketVerticalViewHolder with the optional
 * event colors and the click callback fixed at construction. updateTickets replaces the list and
 * redraws every card.
 */
package com.quaderel.app.ui.event.tickets.session.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import pl.letsmanageit.events.R

/**
 * The user's session tickets, one card each.
 */
class SessionTicketVerticalRecyclerAdapter(
    private val eventColors: EventColorsDomainModel?,
    private val onTicketClickListener: (AgendaSessionTicketReservationDomainModel) -> Unit
) : RecyclerView.Adapter<SessionTicketVerticalViewHolder>() {

    /**
     * Starts empty, so the list shows no cards before the first update.
     */
    private var tickets: List<AgendaSessionTicketReservationDomainModel> = emptyList()

    /**
     * A null list empties the adapter.
     */
    fun updateTickets(tickets: List<AgendaSessionTicketReservationDomainModel>?) {
        this.tickets = tickets.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = tickets.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionTicketVerticalViewHolder =
        SessionTicketVerticalViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_session_ticket_vertical, parent, false)
        )

    override fun onBindViewHolder(holder: SessionTicketVerticalViewHolder, position: Int) {
        // eventColors may be null and is passed to the holder as it is.
        holder.bind(tickets[position], eventColors, onTicketClickListener)
    }
}
