/*
 * Binds one session ticket reservation into a horizontal RecyclerView row, showing the session
 * title and subname. It compares the session end time with the current clock to choose between
 * dimmed and full opacity for the title, the subname and the QR image. A click returns the model
 * to the caller.
 */
package com.quaderel.app.ui.event.tickets.session.recycler

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.letsmanageit.events.R as ViewIds
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import org.joda.time.DateTime

class SessionTicketHorizontalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(
        model: AgendaSessionTicketReservationDomainModel,
        onSessionTicketClickListener: (AgendaSessionTicketReservationDomainModel) -> Unit,
    ) {
        itemView.findViewById<TextView>(ViewIds.id.item_astr_horizontal_title_text_view).text = model.session.title
        itemView.findViewById<TextView>(ViewIds.id.item_astr_horizontal_subname_text_view).text = model.subname

        // The current time is read once per bind as epoch milliseconds. A row bound before a
        // session ends does not dim until it is bound again.
        val now = DateTime().millis

        // Sessions that have already ended are shown dimmed
        if (model.session.endTimestamp < now) {
            // For example, endTimestamp 1000 and now 1500 dims the row. An endTimestamp equal to
            // now is not dimmed, because the test is strictly less than.
            itemView.findViewById<TextView>(ViewIds.id.item_astr_horizontal_title_text_view).alpha = 0.5f
            itemView.findViewById<TextView>(ViewIds.id.item_astr_horizontal_subname_text_view).alpha = 0.5f
            itemView.findViewById<ImageView>(ViewIds.id.item_astr_horizontal_qr_image_view).alpha = 0.5f
        } else {
            // This branch must reset alpha to 1, or a recycled holder that last showed an ended
            // session would stay dimmed.
            itemView.findViewById<TextView>(ViewIds.id.item_astr_horizontal_title_text_view).alpha = 1f
            itemView.findViewById<TextView>(ViewIds.id.item_astr_horizontal_subname_text_view).alpha = 1f
            itemView.findViewById<ImageView>(ViewIds.id.item_astr_horizontal_qr_image_view).alpha = 1f
        }

        // Each bind replaces the listener, so taps always deliver the model currently shown.
        itemView.setOnClickListener { onSessionTicketClickListener.invoke(model) }
    }

}
