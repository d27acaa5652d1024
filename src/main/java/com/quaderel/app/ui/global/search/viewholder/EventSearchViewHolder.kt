/*
 * Binds one event row: the title and date text are set directly, the logo loads asynchronously
 * through Picasso, and a click hands the event to the callback.
 */
package com.quaderel.app.ui.global.search.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.event.model.EventDomainModel
import com.squareup.picasso.Picasso
import pl.letsmanageit.events.R

/**
 * An event found by the search: logo, title and dates; a click reports the event.
 */
class EventSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(event: EventDomainModel, onEventClickListener: (EventDomainModel) -> Unit) {
        itemView.findViewById<TextView>(R.id.item_event_search_title_text_view).text = event.title
        itemView.findViewById<TextView>(R.id.item_event_search_date_text_view).text = event.eventDateTime
        // Picasso shows the placeholder for a null URL without making a request, and uses the same
        // drawable on error. A failed logo therefore looks the same as a missing one. Loading into
        // a recycled image view replaces that view's earlier request.
        Picasso.get()
            .load(event.logo?.fileUrl)
            .placeholder(R.drawable.icon_event_logo_placeholder)
            .error(R.drawable.icon_event_logo_placeholder)
            .into(itemView.findViewById<ImageView>(R.id.item_event_search_logo_image_view))
        // The listener is set again on each bind, so a recycled row reports the event it now
        // shows.
        itemView.setOnClickListener { onEventClickListener(event) }
    }
}
