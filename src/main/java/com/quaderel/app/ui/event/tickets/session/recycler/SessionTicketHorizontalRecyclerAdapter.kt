/*
 * Holds one event's session tickets and binds each through SessionTicketHorizontalViewHolder,
 * passing the click callback given at construction. setItems swaps the list and redraws every
 * item.
 */
package com.quaderel.app.ui.event.tickets.session.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import pl.letsmanageit.events.R

/**
 * An event's session tickets as a horizontal strip.
 */
class SessionTicketHorizontalRecyclerAdapter(
    private val onSessionTicketClickListener: (AgendaSessionTicketReservationDomainModel) -> Unit
) : RecyclerView.Adapter<SessionTicketHorizontalViewHolder>() {

    private var items: List<AgendaSessionTicketReservationDomainModel> = emptyList()

    /**
     * Takes a non-null list, so there is no null-to-empty fallback here. Every change rebinds all
     * items.
     */
    fun setItems(items: List<AgendaSessionTicketReservationDomainModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionTicketHorizontalViewHolder =
        SessionTicketHorizontalViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_session_ticket_horizontal, parent, false)
        )

    /**
     * Each holder receives the same click callback, which reports the ticket it was bound to.
     */
    override fun onBindViewHolder(holder: SessionTicketHorizontalViewHolder, position: Int) {
        holder.bind(items[position], onSessionTicketClickListener)
    }
}
