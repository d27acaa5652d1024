/*
 * Renders a single ticket from its arguments. A session ticket is checked first and wins over an
 * event ticket; with neither, the dialog dismisses itself. The chosen ticket supplies the event
 * name, the title line and the QR payload built by DeepLinkBuilder. The payload is encoded into a
 * square bitmap sized by qr_code_size. Event colors only tint the event name and may be absent.
 */
package com.quaderel.app.ui.event.tickets.popup

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.quaderel.app.common.deeplink.DeepLinkBuilder
import com.quaderel.app.ui.global.qrcode.QrCodeDialogFragment
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel
import com.quaderel.domain.user.UserDomainModel
import pl.letsmanageit.events.R

/**
 * One ticket: its event (and session), its holder and the QR code the entrance scans. Arguments
 * come from AppNavDirections.actionToTicketDetails: event_colors, user and either
 * agenda_session_ticket or event_ticket.
 */
class TicketDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_ticket, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = requireArguments()
        val eventColors = arguments.getSerializable("event_colors") as EventColorsDomainModel?
        val user = arguments.getSerializable("user") as UserDomainModel
        val sessionTicket = arguments.getSerializable("agenda_session_ticket") as AgendaSessionTicketReservationDomainModel?
        val eventTicket = arguments.getSerializable("event_ticket") as EventTicketReservationDomainModel?

        val (eventName, title, qrCode) = when {
            // The title reads "title · subname". For example, session title Keynote and subname
            // Row 3 give "Keynote · Row 3"; a null title leaves " · Row 3".
            sessionTicket != null -> Triple(
                sessionTicket.event.name,
                "${sessionTicket.session.title.orEmpty()} · ${sessionTicket.subname}",
                DeepLinkBuilder.Event.getQrCodeFromAgendaSessionTicketReservation(sessionTicket)
            )
            eventTicket != null -> Triple(
                eventTicket.event.name,
                eventTicket.subname,
                DeepLinkBuilder.Event.getQrCodeFromEventTicketReservation(eventTicket)
            )
            else -> {
                // Returning stops onViewCreated before any view is filled, since there is no
                // ticket to show.
                dismiss()
                return
            }
        }
        view.findViewById<TextView>(R.id.ticket_dialog_event_text_view).apply {
            text = eventName
            // mainColor must be a string Color.parseColor accepts, such as "#RRGGBB", or the call
            // throws IllegalArgumentException.
            eventColors?.let { setTextColor(Color.parseColor(it.mainColor)) }
        }
        view.findViewById<TextView>(R.id.ticket_dialog_title_text_view).text = title
        // Name and surname are joined by one space.
        view.findViewById<TextView>(R.id.ticket_dialog_holder_text_view).text = "${user.name} ${user.surname}"
        val size = resources.getDimensionPixelSize(R.dimen.qr_code_size)
        view.findViewById<ImageView>(R.id.ticket_dialog_qr_image_view)
            .setImageBitmap(QrCodeDialogFragment.encode(qrCode, size))
        // The code comes from the same ticket chosen above, in the same session-first order.
        view.findViewById<TextView>(R.id.ticket_dialog_code_text_view).text =
            sessionTicket?.code ?: eventTicket?.code
    }
}
