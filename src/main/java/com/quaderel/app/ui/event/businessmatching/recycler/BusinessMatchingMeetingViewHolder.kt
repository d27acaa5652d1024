/*
 * Binds one row of the business matching meetings list, which is either a section header or a
 * meeting with the other participant. bindHeader hides every meeting view and shows only the
 * title. bind does the reverse: it shows every meeting view, then hides the parts that do not
 * apply to this item, so a recycled holder can switch between the two kinds. In bind, isAccepted
 * chooses between the actions for an accepted meeting and the actions for a pending request. For a
 * pending request, who sent it decides which of those buttons appear. Every button press ends in
 * the adapter's Callbacks.
 */
package com.quaderel.app.ui.event.businessmatching.recycler

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingListItem
import com.quaderel.domain.businessmatching.model.BusinessMatchingTypeDomainModel
import com.quaderel.domain.businessmatching.model.MeetingStatusDomainModel.MeetingStatus
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import pl.letsmanageit.events.R

class BusinessMatchingMeetingViewHolder(item: View) : RecyclerView.ViewHolder(item) {

    private val sectionTextView = item.findViewById<TextView>(R.id.item_bm_accepted_section_text_view)
    private val personView = item.findViewById<PersonView>(R.id.item_bm_accepted_person_view)
    private val timePlaceGroup = item.findViewById<Group>(R.id.item_bm_accepted_time_place_group)
    private val timeTextView = item.findViewById<TextView>(R.id.item_bm_accepted_time_text_view)
    private val placeTextView = item.findViewById<TextView>(R.id.item_bm_accepted_place_text_view)
    private val messageTextView = item.findViewById<TextView>(R.id.item_bm_accepted_message_text_view)
    private val divider = item.findViewById<View>(R.id.item_bm_accepted_horizontal_divider)
    private val rescheduleButton = item.findViewById<MaterialButton>(R.id.item_bm_accepted_reschedule_button)
    private val cancelButton = item.findViewById<MaterialButton>(R.id.item_bm_accepted_cancel_button)
    private val letsTalkButton = item.findViewById<MaterialButton>(R.id.item_bm_accepted_lets_talk_button)
    private val videoCallButton = item.findViewById<MaterialButton>(R.id.item_bm_video_call_button)
    private val acceptButton = item.findViewById<MaterialButton>(R.id.item_bm_pending_accept_button)
    private val declineButton = item.findViewById<MaterialButton>(R.id.item_bm_pending_decline_button)
    /**
     * These are all the views a meeting row can use. bind shows them all together and bindHeader
     * hides them all together, so a hide made for one meeting never carries over to the next item
     * bound into this holder.
     */
    private val meetingViews = listOf(
        personView, timePlaceGroup, messageTextView, divider, rescheduleButton, cancelButton,
        letsTalkButton, videoCallButton, acceptButton, declineButton
    )

    fun bindHeader(title: String) {
        meetingViews.forEach { it.hide() }
        sectionTextView.text = title
        sectionTextView.show()
    }

    fun bind(
        item: BusinessMatchingMeetingListItem.Meeting,
        info: ComponentInfoDomainModel.BusinessMatching,
        isAccepted: Boolean,
        eventColors: EventColorsDomainModel,
        callbacks: BusinessMatchingMeetingsRecyclerAdapter.Callbacks
    ) {
        val meeting = item.meeting
        sectionTextView.hide()
        // The reset comes first because each hide below depends only on the current item. A holder
        // last used for a header, or for another meeting, may still have some of these views
        // hidden.
        meetingViews.forEach { it.show() }
        // The row shows the other participant.
        val partner = if (meeting.firstUser.id != item.currentUserId) meeting.firstUser else meeting.secondUser
        // partner is firstUser unless firstUser is the current user. With current user "u2",
        // firstUser "u1" and secondUser "u2", the row shows "u1". If firstUser is "u2", it shows
        // secondUser.
        personView.setPerson(partner)
        // In the pending branch below, this listener is replaced by NotifyPendingAction, so it
        // stays in effect only on accepted rows.
        personView.setOnViewClickListener(
            NotifyAcceptedAction(partner, this, info, meeting, item.currentUserId, item.formattedDate.orEmpty(), callbacks, eventColors)
        )
        // When there is no formatted date, the group hides time and place together. When there is
        // a date, the place tag's name is preferred over the free-text place.
        if (item.formattedDate == null) {
            timePlaceGroup.hide()
        } else {
            timeTextView.text = item.formattedDate
            placeTextView.text = meeting.placeTag?.name ?: meeting.place
        }
        // A blank or null message hides the view. Otherwise the view stays visible from the reset
        // above and only its text changes.
        if (meeting.message.isNullOrBlank()) messageTextView.hide() else messageTextView.text = meeting.message
        // Color.parseColor throws IllegalArgumentException when primaryColor is not a colour
        // string it understands, such as "#RRGGBB", and this bind then fails.
        val primaryColor = ColorStateList.valueOf(Color.parseColor(eventColors.primaryColor))
        listOf(rescheduleButton, cancelButton, letsTalkButton, videoCallButton, acceptButton, declineButton)
            .forEach { it.setTextColor(primaryColor) }
        // Let's talk is bound in both branches. It opens the inbox with the partner, not with the
        // current user.
        letsTalkButton.setOnClickListener { callbacks.launchInbox(partner) }
        if (isAccepted) {
            // An accepted meeting offers a video call, a reschedule and a cancel; accept and
            // decline no longer apply to it.
            acceptButton.hide()
            declineButton.hide()
            videoCallButton.setOnClickListener { callbacks.startVideoCall(meeting) }
            rescheduleButton.setOnClickListener { callbacks.rescheduleMeeting(meeting) }
            cancelButton.setOnClickListener { callbacks.deleteMeeting(meeting) }
            // Strict meetings are set by the organiser: they can't be moved.
            if (info.type == BusinessMatchingTypeDomainModel.Strict) rescheduleButton.hide()
        } else {
            videoCallButton.hide()
            rescheduleButton.hide()
            // The requester decides the direction. If the current user made the request, it is
            // Sent; otherwise it is Received.
            val status = if (meeting.requester.id == item.currentUserId) MeetingStatus.Sent else MeetingStatus.Received
            personView.setOnViewClickListener(NotifyPendingAction(partner, this, status, callbacks))
            // For a Sent request the user can only withdraw, so only the cancel button stays
            // visible. For a Received request, cancel is hidden and accept and decline are bound.
            if (status == MeetingStatus.Sent) {
                acceptButton.hide()
                declineButton.hide()
                cancelButton.setOnClickListener(ToggleAcceptClickListener(meeting, item.currentUserId, callbacks))
            } else {
                cancelButton.hide()
                acceptButton.setOnClickListener(PendingActionClickListener(meeting, item.currentUserId, callbacks))
                declineButton.setOnClickListener(PendingSecondaryClickListener(meeting, item.currentUserId, callbacks))
            }
        }
    }
}
