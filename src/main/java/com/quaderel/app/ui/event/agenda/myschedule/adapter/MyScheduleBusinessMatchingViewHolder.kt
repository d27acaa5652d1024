/*
 * Binds one business-matching meeting into a recycled schedule row. Each bind first makes every
 * row view visible again, then hides the parts the meeting lacks: the message, the time/place
 * block, and reschedule/cancel for any state other than Accepted. Click listeners send the
 * meeting, or the participant who is not the current user, to the host's callbacks. The reset has
 * to run before the hides, or a reused row would keep the views that were hidden for an earlier
 * meeting.
 */
package com.quaderel.app.ui.event.agenda.myschedule.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import pl.letsmanageit.events.R
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingStatusDomainModel

class MyScheduleBusinessMatchingViewHolder(
    item: View
) : RecyclerView.ViewHolder(item) {

    fun bind(
        meeting: BusinessMatchingMeetingDomainModel,
        currentUserId: String,
        formattedTimeRange: String?,
        hostCallbacks: MyScheduleRecyclerAdapter.Callbacks
    ) {
        // The section header is hidden on every bind, and no other code here shows it again.
        itemView.findViewById<TextView>(R.id.item_bm_accepted_section_text_view).hide()

        // This has to run before the checks below, because those checks only hide views.
        showAcceptedViews()

        // A null, empty or whitespace-only message hides the message view.
        if (meeting.message.isNullOrBlank()) {
            itemView.findViewById<TextView>(R.id.item_bm_accepted_message_text_view).hide()
        } else {
            itemView.findViewById<TextView>(R.id.item_bm_accepted_message_text_view).text = meeting.message
            itemView.findViewById<TextView>(R.id.item_bm_accepted_message_text_view).show()
        }

        // Only null hides the time and place together; an empty string still shows the group with
        // blank text.
        if (formattedTimeRange == null) {
            itemView.findViewById<Group>(R.id.item_bm_accepted_time_place_group).hide()
        } else {
            itemView.findViewById<Group>(R.id.item_bm_accepted_time_place_group).show()
            itemView.findViewById<TextView>(R.id.item_bm_accepted_time_text_view).text = formattedTimeRange
            // The place tag's name takes precedence, and the free-text place is used only when
            // there is no tag.
            itemView.findViewById<TextView>(R.id.item_bm_accepted_place_text_view).text =
                meeting.placeTag?.name ?: meeting.place
        }

        // Show the participant who is not the current user
        val secondUser = if (meeting.firstParticipant.id != currentUserId) meeting.firstParticipant else meeting.secondParticipant
        // If currentUserId matches neither participant, the first participant is shown, because
        // the comparison only checks the first one.
        itemView.findViewById<PersonView>(R.id.item_bm_accepted_person_view).setPerson(secondUser)
        // Listeners are set again on every bind, so each lambda captures this row's current
        // meeting and participant and not one from a recycled bind.
        itemView.findViewById<MaterialButton>(R.id.item_bm_accepted_lets_talk_button).setOnClickListener {
            hostCallbacks.onLetsTalkClicked(secondUser)
        }
        itemView.findViewById<PersonView>(R.id.item_bm_accepted_person_view).setOnViewClickListener {
            hostCallbacks.onPersonClicked(secondUser.id)
        }
        itemView.findViewById<MaterialButton>(R.id.item_bm_accepted_reschedule_button).setOnClickListener {
            hostCallbacks.onRescheduleClicked(meeting)
        }
        itemView.findViewById<MaterialButton>(R.id.item_bm_accepted_cancel_button).setOnClickListener {
            hostCallbacks.onCancelClicked(meeting)
        }

        // Only Accepted meetings keep reschedule and cancel visible
        // from the earlier reset.
        if (meeting.state != BusinessMatchingMeetingStatusDomainModel.Accepted) {
            // This hides the button only until the next bind, when the reset shows it again.
            itemView.findViewById<MaterialButton>(R.id.item_bm_accepted_reschedule_button).hide()
            itemView.findViewById<MaterialButton>(R.id.item_bm_accepted_cancel_button).hide()
        }
    }

    /**
     * Shows every toggled view, including the lets-talk button, which bind never hides later, so
     * that button is always visible.
     */
    private fun showAcceptedViews() {
        itemView.findViewById<Group>(R.id.item_bm_accepted_time_place_group).show()
        itemView.findViewById<PersonView>(R.id.item_bm_accepted_person_view).show()
        itemView.findViewById<TextView>(R.id.item_bm_accepted_message_text_view).show()
        itemView.findViewById<View>(R.id.item_bm_accepted_horizontal_divider).show()
        itemView.findViewById<MaterialButton>(R.id.item_bm_accepted_reschedule_button).show()
        itemView.findViewById<MaterialButton>(R.id.item_bm_accepted_cancel_button).show()
        itemView.findViewById<MaterialButton>(R.id.item_bm_accepted_lets_talk_button).show()
    }
}
