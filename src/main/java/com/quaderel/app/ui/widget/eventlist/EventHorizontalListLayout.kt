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
import androidx.recyclerview.widget.DiffUtil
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
 * One titled, horizontally scrolled row of event cards on the dashboard: the user's events, the
 * events near the user (or, before the location is known, a placeholder asking for it) or one of
 * the server's paged lists. "See all" opens the whole list.
 */
class EventHorizontalListLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface HorizontalEventListCallbacks {
        fun onEventClick(event: EventDomainModel, view: View, transitionName: String)
        fun removeFromMyEvents(event: EventDomainModel)
        fun onSeeAllEventsClick(config: SeeAllEventsConfig)
    }

    private var callbacks: HorizontalEventListCallbacks? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.layout_event_horizontal_list, this, true)
        findViewById<RecyclerView>(R.id.event_horizontal_list_recycler_view).layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    private val titleTextView: TextView get() = findViewById(R.id.event_horizontal_list_title_text_view)
    private val seeAllTextView: TextView get() = findViewById(R.id.event_horizontal_list_see_all_text_view)
    private val placeholderTextView: TextView get() = findViewById(R.id.event_horizontal_list_placeholder_text_view)
    private val recyclerView: RecyclerView get() = findViewById(R.id.event_horizontal_list_recycler_view)

    fun setHorizontalEventListCallback(callbacks: HorizontalEventListCallbacks) {
        this.callbacks = callbacks
    }

    fun setupMyEvents(eventListModel: EventListModel) {
        showList(eventListModel.title, SeeAllEventsConfig(EventListType.MY_EVENTS, eventListModel.title))
        recyclerView.adapter = EventsAdapter(eventListModel.events, EventListType.MY_EVENTS)
    }

    fun setupRemoteEvents(paginatedEventList: PaginatedEventList, lifecycleOwner: LifecycleOwner) {
        showList(
            paginatedEventList.title,
            SeeAllEventsConfig(EventListType.PAGINATED_EVENTS, paginatedEventList.title, eventId = paginatedEventList.listId)
        )
        bindPagedList(paginatedEventList, EventListType.PAGINATED_EVENTS, lifecycleOwner)
    }

    fun setupEventsNearYou(paginatedEventList: PaginatedEventList, lifecycleOwner: LifecycleOwner) {
        showList(
            paginatedEventList.title,
            SeeAllEventsConfig(EventListType.EVENTS_NEAR_YOU, paginatedEventList.title, coordinates = paginatedEventList.coordinates)
        )
        bindPagedList(paginatedEventList, EventListType.EVENTS_NEAR_YOU, lifecycleOwner)
    }

    /** The row before its events can be listed: [text] in place of the cards; a tap calls [onClick]. */
    fun setupPlaceholder(onClick: () -> Unit, text: String) {
        titleTextView.text = text
        seeAllTextView.hide()
        recyclerView.hide()
        placeholderTextView.text = text
        placeholderTextView.setOnClickListener { onClick() }
        placeholderTextView.show()
    }

    private fun showList(title: String, seeAllConfig: SeeAllEventsConfig) {
        titleTextView.text = title
        placeholderTextView.hide()
        recyclerView.show()
        seeAllTextView.setOnClickListener { callbacks?.onSeeAllEventsClick(seeAllConfig) }
        seeAllTextView.show()
    }

    private fun bindPagedList(paginatedEventList: PaginatedEventList, type: EventListType, lifecycleOwner: LifecycleOwner) {
        val adapter = PagedEventsAdapter(type)
        recyclerView.adapter = adapter
        paginatedEventList.pagedListLiveData.observe(lifecycleOwner, Observer { adapter.submitList(it) })
    }

    private fun createHolder(parent: ViewGroup) =
        HorizontalEventViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_event_horizontal, parent, false))

    private inner class EventsAdapter(
        private val events: List<EventDomainModel>,
        private val type: EventListType
    ) : RecyclerView.Adapter<HorizontalEventViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createHolder(parent)

        override fun getItemCount(): Int = events.size

        override fun onBindViewHolder(holder: HorizontalEventViewHolder, position: Int) {
            callbacks?.let { holder.bind(events[position], type, it) }
        }
    }

    private inner class PagedEventsAdapter(
        private val type: EventListType
    ) : PagedListAdapter<EventDomainModel, HorizontalEventViewHolder>(EVENTS_COMPARATOR) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createHolder(parent)

        override fun onBindViewHolder(holder: HorizontalEventViewHolder, position: Int) {
            val event = getItem(position) ?: return
            callbacks?.let { holder.bind(event, type, it) }
        }
    }

    private companion object {
        val EVENTS_COMPARATOR = object : DiffUtil.ItemCallback<EventDomainModel>() {
            override fun areItemsTheSame(oldItem: EventDomainModel, newItem: EventDomainModel) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: EventDomainModel, newItem: EventDomainModel) = oldItem == newItem
        }
    }
}
