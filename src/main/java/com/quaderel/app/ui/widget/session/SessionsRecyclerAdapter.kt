/*
 * Shows a flat list of date headers and session rows in a RecyclerView. setItems swaps in the
 * whole list; getItemViewType maps each entry to a header or session type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it. Session rows are bound by
 * SessionViewHolder with the shared colours, the options flag and the click callback, and each row
 * gets its own selection lambda that adds its session. The items list is the only state, and every
 * RecyclerView callback here reads it.
 */
package com.quaderel.app.ui.widget.session

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.agenda.AgendaSessionDomainModel
import com.quaderel.domain.agenda.SessionsListItem
import com.quaderel.domain.event.model.EventColorsDomainModel
import pl.letsmanageit.events.R

/**
 * Session rows under date headers. With [enableItemOptions] each row shows its attend / ticket
 * selector and video-call button; a selector change goes to [onSessionSelectionChange].
 */
class SessionsRecyclerAdapter(
    private val eventColors: EventColorsDomainModel,
    private val onSessionClick: (AgendaSessionDomainModel) -> Unit,
    private val enableItemOptions: Boolean,
    private val onSessionSelectionChange: ((session: AgendaSessionDomainModel, isSelected: Boolean) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 and nothing is drawn until setItems is called.
     */
    private var items: List<SessionsListItem> = emptyList()

    private class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    fun setItems(items: List<SessionsListItem>) {
        this.items = items
        // Every visible row is rebound, because the old and new lists are never compared.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is SessionsListItem.Header -> VIEW_TYPE_HEADER
        is SessionsListItem.Session -> VIEW_TYPE_SESSION
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than the header value gets a session holder.
        return if (viewType == VIEW_TYPE_HEADER) {
            HeaderViewHolder(inflater.inflate(R.layout.item_sessions_header, parent, false))
        } else {
            SessionViewHolder(inflater.inflate(R.layout.item_session, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast to SessionViewHolder holds only because getItemViewType and onCreateViewHolder
        // pair each Session item with that holder. When onSessionSelectionChange is null, selector
        // changes do nothing.
        when (val item = items[position]) {
            is SessionsListItem.Header ->
                holder.itemView.findViewById<TextView>(R.id.item_sessions_header_text_view).text = item.date
            is SessionsListItem.Session -> (holder as SessionViewHolder).bind(
                item.session,
                eventColors,
                enableItemOptions,
                onSessionClick
            ) { isSelected -> onSessionSelectionChange?.invoke(item.session, isSelected) }
        }
    }

    private companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_SESSION = 1
    }
}
