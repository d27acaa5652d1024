package com.quaderel.app.ui.event.agenda.session

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.event.agenda.session.attachment.SessionAttachmentViewHolder
import com.quaderel.domain.agenda.AgendaSessionAttachmentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import pl.letsmanageit.events.R

/**
 * A session's attachments, drawn in the event's colour. A tap downloads the file, or shows it when
 * it can be previewed (a link, or an image).
 */
class SessionAttachmentAdapter(
    private val eventColors: EventColorsDomainModel,
    private val callbacks: Callbacks
) : RecyclerView.Adapter<SessionAttachmentViewHolder>() {

    interface Callbacks {
        fun downloadAttachment(attachment: AgendaSessionAttachmentDomainModel)

        fun showAttachment(attachment: AgendaSessionAttachmentDomainModel)
    }

    private var attachments: List<AgendaSessionAttachmentDomainModel> = emptyList()

    /** Replaces the rows and redraws them; null clears the list. */
    fun setItems(attachments: List<AgendaSessionAttachmentDomainModel>?) {
        this.attachments = attachments.orEmpty()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionAttachmentViewHolder =
        SessionAttachmentViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_session_attachment, parent, false)
        )

    override fun getItemCount(): Int = attachments.size

    override fun onBindViewHolder(holder: SessionAttachmentViewHolder, position: Int) {
        holder.bind(attachments[position], eventColors, callbacks)
    }
}
