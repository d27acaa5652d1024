/*
 * Renders one session attachment row: its file name, an optional readable size, and an action
 * icon, with both icons tinted in the event's main colour. The choice of icon and the tap action
 * both come from `size` and `contentType`, so the icon shown matches what a tap does. A tap hands
 * the attachment to the host's `Callbacks` for preview or download.
 */
package com.quaderel.app.ui.event.agenda.session.attachment

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.letsmanageit.events.R.id as ViewIds
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import com.quaderel.app.ui.event.agenda.session.SessionAttachmentAdapter
import com.quaderel.app.util.formatToReadableFileSize
import com.quaderel.domain.agenda.AgendaSessionAttachmentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import pl.letsmanageit.events.R

class SessionAttachmentViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Sets the size label's visibility and the icon on every call, because a recycled holder keeps
     * whatever the previous row left behind.
     */
    fun bind(
        attachment: AgendaSessionAttachmentDomainModel,
        eventColors: EventColorsDomainModel,
        hostCallbacks: SessionAttachmentAdapter.Callbacks
    ) {
        itemView.findViewById<TextView>(
            ViewIds.item_session_attachment_title_text_view
        ).text = attachment.fileName

        attachment.size?.let { size ->
            itemView.findViewById<TextView>(
                ViewIds.item_session_attachment_size_text_view
            ).apply {
                // Needed because this holder may last have bound a row without a size, which hid
                // the label.
                show()

                text = size.formatToReadableFileSize()
            }

            // The match is by substring, so "image/png" gives the eye icon, while
            // "application/pdf" or a missing type gives the download icon.
            attachment.contentType?.let { mimeType ->
                if (mimeType.contains("image")) {
                    itemView.findViewById<ImageView>(
                        ViewIds.item_session_attachment_download_image_view
                    ).setImageResource(R.drawable.icon_eye)
                } else {
                    itemView.findViewById<ImageView>(
                        ViewIds.item_session_attachment_download_image_view
                    ).setImageResource(R.drawable.icon_download)
                }
            } ?: run {
                itemView.findViewById<ImageView>(
                    ViewIds.item_session_attachment_download_image_view
                ).setImageResource(R.drawable.icon_download)
            }
        } ?: run {
            // With no size, the eye icon is shown whatever the content type is.
            itemView.findViewById<ImageView>(
                ViewIds.item_session_attachment_download_image_view
            ).setImageResource(R.drawable.icon_eye)

            itemView.findViewById<TextView>(
                ViewIds.item_session_attachment_size_text_view
            ).hide()
        }

        // Throws IllegalArgumentException unless `mainColor` is in a form such as "#RRGGBB" or
        // "#AARRGGBB".
        val eventColor = Color.parseColor(eventColors.mainColor)

        itemView.findViewById<ImageView>(
            ViewIds.item_session_attachment_download_image_view
        ).imageTintList = ColorStateList.valueOf(eventColor)

        itemView.findViewById<ImageView>(
            ViewIds.item_session_attachment_icon_image_view
        ).imageTintList = ColorStateList.valueOf(eventColor)

        // Attachments without a size and images are previewed, everything else is downloaded
        itemView.setOnClickListener {
            // Follows the same branches as the icon choice, so a 2048-byte "application/pdf" row
            // downloads and a "image/jpeg" row previews.
            when (attachment.size) {
                null -> {
                    hostCallbacks.showAttachment(attachment)
                }
                else -> {
                    attachment.contentType?.let { mimeType ->
                        if (mimeType.contains("image")) {
                            hostCallbacks.showAttachment(attachment)
                        } else {
                            hostCallbacks.downloadAttachment(attachment)
                        }
                    } ?: run { hostCallbacks.downloadAttachment(attachment) }
                }
            }
        }
    }
}
