/*
 * Lists the user's event and session tickets per event in a vertical list, switching to an
 * empty-state placeholder when there are none. In onActivityCreated it builds the adapter, shows
 * any list the view model already holds, then calls loadTickets. The lazy view model attaches its
 * observers on first access. Taps, and tickets picked in the search screen, open the ticket
 * details with the main view model's event colors and the current user. Each time the page becomes
 * visible, the search is set up for ticket reservations.
 */
package com.quaderel.app.ui.event.tickets.event

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.AppNavDirections
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.common.ViewPagerFragment
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.show
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.event.tickets.TicketsViewModel
import com.quaderel.app.ui.event.tickets.event.recycler.EventTicketsRecyclerAdapter
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.global.search.Searchable
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventWithAllTicketsDomainModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import pl.letsmanageit.events.R

/**
 * The tickets tab of events: per event, the user's event ticket and session tickets; a ticket
 * opens its QR code. (The DI map also knows this screen as EventTicketsFragment.)
 */
class TicketsEventFragment : ViewPagerFragment(), Searchable, EventTicketsRecyclerAdapter.Callbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var ticketsAdapter: EventTicketsRecyclerAdapter

    /**
     * Observers are attached once, on first access. The eventTickets observer calls
     * onEventTicketsUpdate, which needs ticketsAdapter to be assigned already.
     */
    private val ticketsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[TicketsViewModel::class.java].apply {
            observe(networkLiveData) { onNetworkStateChanged(it) }
            observe(eventTicketsLiveData) { onEventTicketsUpdate(it) }
        }
    }

    /**
     * Shared with the host activity, so it is only valid while the fragment is attached;
     * activity!! throws otherwise.
     */
    private val mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }

    override fun getSearchConfig(): SearchConfig = SearchConfig.TicketReservationSearchConfig

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_tickets_event, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter must exist before the view model is first touched, because the lateinit
        // ticketsAdapter is used by the observer's callback.
        ticketsAdapter = EventTicketsRecyclerAdapter(this)
        requireView().findViewById<RecyclerView>(R.id.tickets_event_recycler_view).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = ticketsAdapter
        }
        // Shows a list the view model already holds right away, without waiting for the next
        // emission.
        ticketsViewModel.eventTicketsLiveData.value?.let { onEventTicketsUpdate(it) }
        ticketsViewModel.loadTickets()
    }

    /**
     * The search listener is set again each time this page becomes visible.
     */
    override fun onVisible() {
        setSearchListener()
    }

    override fun onInVisible() {}

    override fun setSearchListener() {
        setupSearchListener(getSearchConfig())
    }

    private fun onNetworkStateChanged(networkUIModel: NetworkUIModel?) {
        networkUIModel?.let { handleNetworkUIModel(it) }
    }

    /**
     * Null and empty lists both show the placeholder; the adapter turns null into an empty list.
     */
    private fun onEventTicketsUpdate(events: List<EventWithAllTicketsDomainModel>?) {
        ticketsAdapter.setItems(events)
        val placeholder = requireView().findViewById<EmptyStatePlaceholder>(R.id.tickets_event_empty_placeholder)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.tickets_event_recycler_view)
        if (events.isNullOrEmpty()) {
            recyclerView.hide()
            placeholder.show()
        } else {
            placeholder.hide()
            recyclerView.show()
        }
    }

    /**
     * Does nothing until the current user is known: a ticket shows its holder.
     */
    override fun onEventTicketClicked(eventTicket: EventTicketReservationDomainModel) {
        // The third positional argument of actionToTicketDetails is the session ticket, so the
        // event ticket is passed by name.
        ticketsViewModel.currentUserLiveData.value?.let { user ->
            navigate(AppNavDirections.actionToTicketDetails(mainViewModel.eventColors, user, eventTicket = eventTicket))
        }
    }

    /**
     * Same rule as event tickets: with no current user yet, the tap is ignored.
     */
    override fun onSessionTicketClicked(agendaSessionTicket: AgendaSessionTicketReservationDomainModel) {
        ticketsViewModel.currentUserLiveData.value?.let { user ->
            navigate(AppNavDirections.actionToTicketDetails(mainViewModel.eventColors, user, agendaSessionTicket))
        }
    }

    /**
     * A ticket picked in the search screen (request 440) opens like a tapped one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 440 && resultCode == RESULT_OK && data != null) {
            // Any other extra type, or a missing extra, is ignored.
            when (val result = data.getSerializableExtra("SEARCH_RESULT_TICKETS")) {
                is EventTicketReservationDomainModel -> onEventTicketClicked(result)
                is AgendaSessionTicketReservationDomainModel -> onSessionTicketClicked(result)
            }
        }
    }

    companion object {
        /**
         * The bundle is passed through unchanged; null leaves the fragment without arguments.
         */
        fun newInstance(bundle: Bundle?) = TicketsEventFragment().apply { arguments = bundle }
    }
}
