/*
 * A titled horizontal row of event cards with a see-all button, or a placeholder prompt in their
 * place. Each setup call switches which of the four views are visible and installs a new adapter
 * on the one RecyclerView. The user's events use a plain adapter over a fixed list. Remote and
 * nearby events use a paged adapter fed by observing a LiveData of paged lists under the given
 * lifecycle. Card taps and see-all taps go through an internal forwarder to the host, so the host
 * can be set before or after setup.
 */
package com.quaderel.app.ui.widget.eventlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import com.quaderel.app.model.event.EventListModel
import com.quaderel.app.model.event.PaginatedEventList
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsConfig
import com.quaderel.domain.event.model.EventDomainModel
import pl.letsmanageit.events.R

/**
 * A titled row of event cards scrolled sideways, with a "see all" link (the user's events, a
 * server list, or the events near the user); or, before there is anything to show, a placeholder
 * prompt. Taps go to the host's [HorizontalEventListCallbacks].
 */
class EventHorizontalListLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Implemented by the host; the cards and the see-all button reach it only through the
     * forwarder below.
     */
    interface HorizontalEventListCallbacks {
        fun onEventClick(event: EventDomainModel, view: View, transitionName: String)
        fun removeFromMyEvents(event: EventDomainModel)
        fun onSeeAllEventsClick(config: SeeAllEventsConfig)
    }

    /**
     * Null until setHorizontalEventListCallback is called; taps before then are dropped.
     */
    private var hostCallbacks: HorizontalEventListCallbacks? = null

    /** Hands each tap to whatever host is set at the time of the tap. */
    private val callbacks = object : HorizontalEventListCallbacks {
        override fun onEventClick(event: EventDomainModel, view: View, transitionName: String) {
            hostCallbacks?.onEventClick(event, view, transitionName)
        }

        override fun removeFromMyEvents(event: EventDomainModel) {
            hostCallbacks?.removeFromMyEvents(event)
        }

        override fun onSeeAllEventsClick(config: SeeAllEventsConfig) {
            hostCallbacks?.onSeeAllEventsClick(config)
        }
    }

    /**
     * This block runs before the view getters below are declared; that works because they find
     * views by id on every access and hold no fields.
     */
    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.layout_event_horizontal_list, this)
        // The layout manager is set once here; setup calls only swap the adapter.
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    private val titleTextView: TextView get() = findViewById(R.id.event_horizontal_list_title_text_view)
    private val seeAllButton: View get() = findViewById(R.id.event_horizontal_list_see_all_button)
    private val recyclerView: RecyclerView get() = findViewById(R.id.event_horizontal_list_recycler_view)
    private val placeholderTextView: TextView get() = findViewById(R.id.event_horizontal_list_placeholder_text_view)

    fun setHorizontalEventListCallback(callbacks: HorizontalEventListCallbacks) {
        hostCallbacks = callbacks
    }

    /** The user's events; only these cards offer the remove-from-my-events menu. */
    fun setupMyEvents(eventListModel: EventListModel) {
        // For the user's events the see-all config carries only the type and title; the paginated
        // setups add a list id or coordinates.
        showList(eventListModel.title, SeeAllEventsConfig(EventListType.MY_EVENTS, eventListModel.title))
        recyclerView.adapter = EventListAdapter(eventListModel.events, EventListType.MY_EVENTS)
    }

    fun setupRemoteEvents(paginatedEventList: PaginatedEventList, lifecycleOwner: LifecycleOwner) {
        // The server list's id travels in the config's eventId field.
        val config = SeeAllEventsConfig(
            EventListType.PAGINATED_EVENTS,
            paginatedEventList.title,
            eventId = paginatedEventList.listId
        )
        setupPaginatedEvents(paginatedEventList, lifecycleOwner, config)
    }

    fun setupEventsNearYou(paginatedEventList: PaginatedEventList, lifecycleOwner: LifecycleOwner) {
        // The user's coordinates travel with the config so see-all can open the same nearby list.
        val config = SeeAllEventsConfig(
            EventListType.EVENTS_NEAR_YOU,
            paginatedEventList.title,
            coordinates = paginatedEventList.coordinates
        )
        setupPaginatedEvents(paginatedEventList, lifecycleOwner, config)
    }

    /** Instead of events, a prompt ([text]) that runs [onClick] when tapped. */
    fun setupPlaceholder(onClick: () -> Unit, text: String) {
        titleTextView.hide()
        seeAllButton.hide()
        recyclerView.hide()
        placeholderTextView.text = text
        // This replaces the previous tap action, which stays attached even after a later setup
        // call hides the placeholder.
        placeholderTextView.setOnClickListener { onClick() }
        placeholderTextView.show()
    }

    private fun setupPaginatedEvents(
        paginatedEventList: PaginatedEventList,
        lifecycleOwner: LifecycleOwner,
        config: SeeAllEventsConfig
    ) {
        showList(paginatedEventList.title, config)
        // A new adapter per call, so no items from the previously shown list remain.
        val adapter = EventPagedListAdapter(config.type)
        recyclerView.adapter = adapter
        // The observer lives as long as lifecycleOwner; each PagedList it emits is diffed into the
        // adapter by submitList.
        paginatedEventList.pagedListLiveData.observe(lifecycleOwner, Observer { adapter.submitList(it) })
    }

    private fun showList(title: String, config: SeeAllEventsConfig) {
        placeholderTextView.hide()
        titleTextView.text = title
        titleTextView.show()
        // The listener captures this config, so see-all opens whichever list was set up most
        // recently.
        seeAllButton.setOnClickListener { callbacks.onSeeAllEventsClick(config) }
        seeAllButton.show()
        recyclerView.show()
    }

    /**
     * Both adapters use this, so fixed rows and paged rows get the same card layout and holder.
     */
    private fun createViewHolder(parent: ViewGroup): HorizontalEventViewHolder =
        HorizontalEventViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_event_horizontal, parent, false)
        )

    /**
     * No change notifications are ever sent, so the list counts as fixed for the life of this
     * adapter.
     */
    private inner class EventListAdapter(
        private val events: List<EventDomainModel>,
        private val type: EventListType
    ) : RecyclerView.Adapter<HorizontalEventViewHolder>() {

        override fun getItemCount(): Int = events.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createViewHolder(parent)

        override fun onBindViewHolder(holder: HorizontalEventViewHolder, position: Int) {
            // Holders get the forwarder rather than the host, so a host set after binding still
            // receives the taps.
            holder.bind(events[position], type, callbacks)
        }
    }

    /**
     * Item identity and content checks come from the vertical paginated adapter's comparator, so
     * both lists diff events the same way.
     */
    private inner class EventPagedListAdapter(
        private val type: EventListType
    ) : PagedListAdapter<EventDomainModel, HorizontalEventViewHolder>(EventVerticalPaginatedListAdapter.EVENTS_COMPARATOR) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createViewHolder(parent)

        override fun onBindViewHolder(holder: HorizontalEventViewHolder, position: Int) {
            // A page still loading has no item yet; its card is bound once the page arrives.
            getItem(position)?.let { holder.bind(it, type, callbacks) }
        }
    }
}
