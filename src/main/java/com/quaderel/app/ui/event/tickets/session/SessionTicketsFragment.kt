/*
 * Shows the user's agenda-session ticket reservations as a vertical list on a view pager page,
 * with an empty-state placeholder when there are none. The tickets view model is created lazily,
 * and that first access also registers its network and session-ticket observers. onActivityCreated
 * builds the recycler first and then asks the view model to load tickets. Each ticket update
 * switches between the list and the placeholder, and only the first non-empty update scrolls to
 * the first session that has not started yet. A list click, or a ticket returned from search,
 * opens ticket details with the current user and the activity-scoped event colors.
 */
package com.quaderel.app.ui.event.tickets.session

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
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
import com.quaderel.app.ui.event.tickets.session.recycler.SessionTicketVerticalRecyclerAdapter
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.global.search.Searchable
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel
import dagger.android.support.AndroidSupportInjection
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import org.joda.time.DateTime
import pl.letsmanageit.events.R

class SessionTicketsFragment : ViewPagerFragment(), Searchable {

    companion object {
        /**
         * The given bundle becomes the fragment's arguments as is, so a null bundle leaves the
         * arguments null.
         */
        fun newInstance(bundle: Bundle?): SessionTicketsFragment {
            val fragment = SessionTicketsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var _ticketsAdapter: SessionTicketVerticalRecyclerAdapter
    /**
     * The observers in apply are registered once, on first access, which happens in
     * setupRecyclerView before loadTickets runs.
     */
    private val _ticketsViewModel by lazy {
        ViewModelProviders.of(
            this,
            viewModelFactory
        )[TicketsViewModel::class.java].apply {
            observe(networkLiveData) {
                updateNetworkState(it)
            }
            observe(agendaSessionTicketsLiveData) {
                onAgendaSessionTicketsUpdate(it)
            }
        }
    }
    /**
     * Scoped to the activity, so the event colors are shared with other fragments of that
     * activity; the fragment must be attached when this is first read.
     */
    private val _mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }
    /**
     * Starts true and is cleared by the first non-empty update, so later updates never move the
     * user's scroll position.
     */
    private val _shouldScrolledToNearestSession = AtomicBoolean(true)

    override fun getSearchConfig(): SearchConfig = SearchConfig.TicketReservationSearchConfig

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is set before any lazy view
        // model is read.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tickets_session, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
        // Loading comes after setupViews because the tickets observer writes to _ticketsAdapter,
        // which must already be initialised.
        _ticketsViewModel.loadTickets()
    }

    private fun setupViews() {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        _ticketsAdapter =
            SessionTicketVerticalRecyclerAdapter(_mainViewModel.eventColors, this::onAgendaSessionTicketClick)

        // Tickets the view model already holds, for example when the view is rebuilt while the
        // view model survives, are shown at once rather than waiting for a new emission.
        _ticketsViewModel.agendaSessionTicketsLiveData.value?.let {
            _ticketsAdapter.updateTickets(it)
        }

        requireView().findViewById<RecyclerView>(R.id.tickets_session_recycler_view).apply {
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).also { dividerItemDecoration ->
                    val drawable = ContextCompat.getDrawable(context!!, R.drawable.item_space_divider_1dp)
                    dividerItemDecoration.setDrawable(drawable!!)
                }
            )
            itemAnimator = null
            adapter = _ticketsAdapter
        }
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        handleNetworkUIModel(networkUIModel)
    }

    private fun onAgendaSessionTicketsUpdate(tickets: List<AgendaSessionTicketReservationDomainModel>?) {
        // The adapter always gets the list, even when it is null or empty, so stale rows are not
        // kept behind the placeholder.
        _ticketsAdapter.updateTickets(tickets)
        if (tickets.isNullOrEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.tickets_session_recycler_view).hide()
            requireView().findViewById<EmptyStatePlaceholder>(R.id.tickets_session_empty_placeholder).show()
        } else {
            requireView().findViewById<EmptyStatePlaceholder>(R.id.tickets_session_empty_placeholder).hide()
            requireView().findViewById<RecyclerView>(R.id.tickets_session_recycler_view).show()

            // Scroll once to the first session that has not started yet
            if (_shouldScrolledToNearestSession.getAndSet(false)) {
                val nowDate = DateTime().millis
                tickets.firstOrNull { it.agendaSession.startTimestamp > nowDate }?.let {
                    val indexOf = tickets.indexOf(it)
                    requireView().findViewById<RecyclerView>(R.id.tickets_session_recycler_view)
                        .scrollToPosition(indexOf)
                }
            }
        }
    }

    /**
     * Expects currentUserLiveData to already hold a user, because the value is forced with !!.
     */
    private fun onAgendaSessionTicketClick(agendaSessionTicket: AgendaSessionTicketReservationDomainModel) {
        navigate(
            AppNavDirections.Companion.actionToTicketDetails(
                _mainViewModel.eventColors,
                _ticketsViewModel.currentUserLiveData.value!!,
                agendaSessionTicket
            )
        )
    }

    /**
     * Reached only from a search result; when no user has been loaded yet, the click does nothing.
     */
    private fun onEventTicketClick(eventTicket: EventTicketReservationDomainModel) {
        val user = _ticketsViewModel.currentUserLiveData.value
        if (user != null) {
            navigate(
                AppNavDirections.Companion.actionToTicketDetails(
                    _mainViewModel.eventColors,
                    user,
                    eventTicket = eventTicket
                )
            )
        }
    }

    /**
     * Each time this page becomes visible, the search listener is registered again with this
     * page's ticket reservation config.
     */
    override fun onVisible() {
        setSearchListener()
    }

    override fun onInVisible() {
    }

    override fun setSearchListener() {
        setupSearchListener(getSearchConfig())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 440 with RESULT_OK and non-null data is handled; the chosen ticket is
        // read from the "SEARCH_RESULT_TICKETS" extra.
        if (requestCode == 440 && resultCode == RESULT_OK && data != null) {
            val extraResult: Any? =
                data.getSerializableExtra("SEARCH_RESULT_TICKETS")

            if (extraResult != null) {
                // The result is dispatched by its runtime type to the matching click handler; any
                // other type is ignored.
                when (extraResult) {
                    is EventTicketReservationDomainModel -> onEventTicketClick(extraResult)
                    is AgendaSessionTicketReservationDomainModel -> onAgendaSessionTicketClick(
                        extraResult
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
