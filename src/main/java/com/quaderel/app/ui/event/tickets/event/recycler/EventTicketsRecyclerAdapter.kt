/*
 * Binds one EventWithAllTicketsDomainModel per row through EventTicketViewHolder and gives it the
 * host's Callbacks to report ticket taps. setItems replaces the list wholesale, treats null as
 * empty and redraws every row.
 */
package com.quaderel.app.ui.event.tickets.event.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventWithAllTicketsDomainModel
import pl.letsmanageit.events.R

/**
 * One row per event the user holds tickets for: the event ticket and the session tickets.
 */
class EventTicketsRecyclerAdapter(
    private val hostCallbacks: Callbacks
) : RecyclerView.Adapter<EventTicketViewHolder>() {

    /**
     * Implemented by the host screen. Each row receives the same instance, so one row can report
     * both an event ticket tap and a session ticket tap.
     */
    interface Callbacks {
        fun onEventTicketClicked(eventTicket: EventTicketReservationDomainModel)

        fun onSessionTicketClicked(agendaSessionTicket: AgendaSessionTicketReservationDomainModel)
    }

    private var items: List<EventWithAllTicketsDomainModel> = emptyList()

    /**
     * There is no diffing; any change rebinds every row.
     */
    fun setItems(items: List<EventWithAllTicketsDomainModel>?) {
        this.items = items.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventTicketViewHolder =
        EventTicketViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_event_ticket, parent, false))

    override fun onBindViewHolder(holder: EventTicketViewHolder, position: Int) {
        holder.bind(items[position], hostCallbacks)
    }
}
