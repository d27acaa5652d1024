/*
 * Binds one event into a horizontal list row: title, date, logo, a click handler and, for the
 * MY_EVENTS list type only, an options menu whose single handled entry removes the event. Both
 * clicks and removals go to the host callbacks object, so the holder keeps no state beyond its
 * item view. Logo loading tries Picasso's offline cache first and falls back to a normal load on
 * error. Finally the container and the logo get transition names derived from the event id for
 * shared-element animation.
 */
package com.quaderel.app.ui.widget.eventlist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import pl.letsmanageit.events.R as ViewIds
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import com.quaderel.domain.event.model.EventDomainModel
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import pl.letsmanageit.events.R

class HorizontalEventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(
        event: EventDomainModel,
        type: EventListType,
        hostCallbacks: EventHorizontalListLayout.HorizontalEventListCallbacks
    ) {
        // The else branch hides the button again, since a recycled row may have shown it during an
        // earlier MY_EVENTS bind.
        if (type == EventListType.MY_EVENTS) {
            itemView.findViewById<ImageView>(ViewIds.id.event_item_options_button).show()

            itemView.findViewById<ImageView>(ViewIds.id.event_item_options_button).setOnClickListener { view ->
                val menu = PopupMenu(itemView.context, view)
                menu.inflate(R.menu.dashboard_event_actions)
                // Returns true only for the delete entry, marking it handled; any other item is
                // reported as unhandled.
                menu.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.delete_event_from_my_events -> {
                            hostCallbacks.removeFromMyEvents(event)
                            true
                        }

                        else -> false
                    }
                }
                menu.show()
            }
        } else {
            itemView.findViewById<ImageView>(ViewIds.id.event_item_options_button).hide()
        }

        itemView.setOnClickListener {
            // This matches the container name set in setSharedTransitionNames; for example, id 7
            // gives "join_activity_transition_7".
            val transitionName = "join_activity_transition_${event.id}"
            hostCallbacks.onEventClick(event, itemView, transitionName)
        }

        itemView.findViewById<TextView>(ViewIds.id.event_item_title_text_view).text = event.title
        itemView.findViewById<TextView>(ViewIds.id.event_item_date_text_view).text = event.eventDateTime

        if (event.logo == null) {
            Picasso.get().load(R.drawable.icon_event_logo_placeholder)
                .into(itemView.findViewById<ImageView>(ViewIds.id.event_item_logo_image_view))
        } else {
            // NetworkPolicy.OFFLINE reads only from the cache. A miss lands in onError, which
            // reloads the same URL without that policy and shows the placeholder meanwhile.
            Picasso.get()
                .load(event.logo!!.fileUrl)
                .fit()
                .networkPolicy(NetworkPolicy.OFFLINE)
                .into(
                    itemView.findViewById<ImageView>(ViewIds.id.event_item_logo_image_view),
                    object : Callback {
                        override fun onSuccess() {
                        }

                        override fun onError(e: Exception?) {
                            itemView.findViewById<ImageView>(ViewIds.id.event_item_logo_image_view)
                                ?.let {
                                    Picasso.get()
                                        .load(event.logo!!.fileUrl)
                                        .placeholder(R.drawable.icon_event_logo_placeholder).into(it)
                                }
                        }
                    }
                )
        }
        // Animated shared elements
        setSharedTransitionNames(event.id)
    }

    /**
     * Id 7 tags the card "join_activity_transition_7" and the logo
     * "join_activity_transition_7_logo", so each row's shared elements have distinct names per
     * event.
     */
    private fun setSharedTransitionNames(eventId: Int) {
        itemView.findViewById<CardView>(
            ViewIds.id.event_view_holder_container
        ).transitionName =
            "join_activity_transition_$eventId"

        itemView.findViewById<ImageView>(
            ViewIds.id.event_item_logo_image_view
        ).transitionName =
            "join_activity_transition_${eventId}_logo"
    }
}
