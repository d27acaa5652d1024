/*
 * Binds one session ticket reservation to a vertical card row in a RecyclerView. bind looks up
 * each child view on every call and fills it from the model: the event name and session title, the
 * start time, the tag name and the event logo. It then applies the optional event colors to the
 * header, fades the card once the session has ended, and routes clicks to the supplied callback.
 * The holder keeps no state of its own.
 */
package com.quaderel.app.ui.event.tickets.session.recycler

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.format.DateFormat
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import pl.letsmanageit.events.R.id as ViewIds
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.token.DateUtils
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.squareup.picasso.Picasso

import org.joda.time.DateTime

import pl.letsmanageit.events.R

class SessionTicketVerticalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Runs again whenever the row is reused. All fields are reset on each call except the header
     * colors, which are left untouched when eventColors is null.
     */
    fun bind(
        model: AgendaSessionTicketReservationDomainModel,
        eventColors: EventColorsDomainModel?,
        onTicketClickListener: (AgendaSessionTicketReservationDomainModel) -> Unit
    ) {
        with(itemView) {

            // Clipping to the outline makes child content follow the rounded background shapes.
            clipToOutline = true
            findViewById<ImageView>(ViewIds.item_astr_vertical_event_image_view).clipToOutline =
                true
            findViewById<ImageView>(ViewIds.item_astr_qr_button).clipToOutline = true

            findViewById<TextView>(ViewIds.item_astr_vertical_header_text_view).text =
                model.event.name
            findViewById<TextView>(ViewIds.item_astr_vertical_title_text_view).text =
                model.session.title

            // The time is shown in the event's timezone, in 12- or 24-hour style to match the
            // device setting.
            findViewById<TextView>(ViewIds.item_astr_date_text_view).text =
                DateUtils.formatTime(
                    model.session.startTimestamp,
                    DateFormat.is24HourFormat(context),
                    model.event.timezone
                )
            // A missing tag sets null text, which leaves the field empty.
            findViewById<TextView>(ViewIds.item_astr_place_text_view).text =
                model.session.tag?.name

            findViewById<TextView>(ViewIds.item_astr_vertical_ticket_date_title_text_view).text =
                context.getString(R.string.date).toUpperCase()
            findViewById<TextView>(ViewIds.item_astr_vertical_ticket_place_title_text_view).text =
                context.getString(R.string.place).toUpperCase()

            // The placeholder shows while the logo loads and also replaces it when loading fails.
            Picasso.get().load(model.event.logo?.url)
                .placeholder(R.drawable.icon_event_logo_placeholder)
                .error(R.drawable.icon_event_logo_placeholder)
                .into(findViewById<ImageView>(ViewIds.item_astr_vertical_event_image_view))

            eventColors?.let {
                // Color.parseColor throws IllegalArgumentException if the stored string is not a
                // color it can parse, such as "#1A2B3C".
                findViewById<View>(ViewIds.item_astr_vertical_header_background_view).backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(it.mainColor))
                findViewById<TextView>(ViewIds.item_astr_vertical_header_text_view).setTextColor(
                    Color.parseColor(it.mainTextColor)
                )
            }

            // Sessions that have already ended are shown faded
            val currentDateAndTime = DateTime().millis
            // Both sides are epoch milliseconds. A session whose endTimestamp is 1 ms before now
            // is drawn at half opacity.
            findViewById<ConstraintLayout>(ViewIds.item_astr_root_constraint_layout).alpha =
                if (model.session.endTimestamp < currentDateAndTime)
                    0.5f
                else
                    1.0f

            // The listener is replaced on each bind, so a click reports the model currently shown.
            setOnClickListener { onTicketClickListener(model) }
        }
    }

}
