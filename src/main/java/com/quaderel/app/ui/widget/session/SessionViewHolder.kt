/*
 * Binds one agenda session to a row view that must be a SessionItemLayout, or the cast throws. The
 * bind method wires row clicks and selection changes to the caller's lambdas. It picks which
 * attend icons show from the first availability entry's counts and the session's selection flag.
 * It adds a video-call button when a URL exists, then fills the path color, title, tag subtitle
 * and times.
 */
package com.quaderel.app.ui.widget.session

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import pl.letsmanageit.events.R.id as ViewIds
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.openWebsite
import com.quaderel.app.extension.show
import com.quaderel.domain.agenda.AgendaSessionDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel

import pl.letsmanageit.events.R

class SessionViewHolder(item: View) : RecyclerView.ViewHolder(item) {

    /**
     * Rebinding replaces the row's click listener, so a recycled row reports the session bound
     * last.
     */
    fun bind(
        session: AgendaSessionDomainModel,
        eventColors: EventColorsDomainModel,
        withSessionSelector: Boolean,
        onSessionClickListener: (session: AgendaSessionDomainModel) -> Unit,
        onSelectionChangeListener: (selected: Boolean) -> Unit
    ) {
        with(itemView as SessionItemLayout) {

            // A null selection flag counts as not attending.
            val willAttend = session.isSelected ?: false

            setOnClickListener {
                onSessionClickListener.invoke(session)
            }

            if (withSessionSelector) {
                setOnSelectionChangeListener(onSelectionChangeListener)

                setSelection(willAttend)

                // Only the first availability entry is checked. When both counts are zero, for
                // example available 0 and reserved 0, the accept icon shows only when attending,
                // and otherwise both buttons are hidden. An empty list makes both comparisons
                // null, so it falls through to the final branch.
                if (session.availabilities.firstOrNull()?.availableCount == 0 && session.availabilities.firstOrNull()?.reservedCount == 0) {

                    setSelectedIcon(R.drawable.icon_accept_2, eventColors.primary)
                    setUnselectedIcon(R.drawable.icon_ticket, eventColors.primary)

                    if (willAttend) {
                        findViewById<ImageView>(ViewIds.selected_button).show()
                        findViewById<ImageView>(ViewIds.unselected_button).hide()
                    } else {
                        findViewById<ImageView>(ViewIds.selected_button).hide()
                        findViewById<ImageView>(ViewIds.unselected_button).hide()
                    }

                } else if (session.availabilities.isNotEmpty() && session.availabilities.first().reservedCount == 0 && session.availabilities.first().availableCount > 0) {
                    // Reached when nothing is reserved and seats remain, for example available 5
                    // and reserved 0, so exactly one button shows, matching the selection.
                    setSelectedIcon(R.drawable.icon_accept_2, eventColors.primary)
                    setUnselectedIcon(R.drawable.icon_ticket, eventColors.primary)

                    if (willAttend) {
                        findViewById<ImageView>(ViewIds.unselected_button).hide()
                        findViewById<ImageView>(ViewIds.selected_button).show()

                    } else {
                        findViewById<ImageView>(ViewIds.unselected_button).show()
                        findViewById<ImageView>(ViewIds.selected_button).hide()
                    }
                } else {
                    // Any other case, such as reserved 2 or an empty availability list, shows both
                    // buttons and uses the add icon for the unselected state.
                    findViewById<ImageView>(ViewIds.unselected_button).show()
                    findViewById<ImageView>(ViewIds.selected_button).show()
                    setSelectedIcon(R.drawable.icon_accept_2, eventColors.primary)
                    setUnselectedIcon(R.drawable.icon_add_2, eventColors.primary)
                }

                if (session.videoCallUrl != null) {
                    setVideoCallButton(
                        videoCallUrl = session.videoCallUrl!!,
                        colorHex = eventColors.primary
                    ) {
                        // The URL is read again from the session when the button is clicked.
                        context?.let { it.openWebsite(session.videoCallUrl!!) }
                    }
                } else {
                    hideVideoCallButton()
                }
            } else {
                // Without the selector, all three buttons are hidden and the selection listener is
                // not set.
                findViewById<ImageView>(ViewIds.unselected_button).hide()
                findViewById<ImageView>(ViewIds.selected_button).hide()
                hideVideoCallButton()
            }

            setPathColor(session.colors.color)
            setTitle(session.title)
            // setSubtitle ignores empty text, so a session without a tag hides the row's subtitle.
            val subtitle = session.tag?.name
            // Both a missing tag and an empty tag name lead here.
            if (subtitle.isNullOrEmpty()) {
                findViewById<TextView>(ViewIds.session_subtitle_text_view).hide()
            } else {
                setSubtitle(subtitle)
            }
            setStartTime(session.startTime)
            setEndTime(session.endTime)
        }
    }
}
