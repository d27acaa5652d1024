/*
 * Holds a flat list of headers and meetings and hands each position to
 * BusinessMatchingMeetingViewHolder. The component info, the accepted flag, the event colours and
 * the callbacks are fixed at construction, so one adapter shows one kind of list. setMeetings
 * replaces the whole list and redraws every row. Callbacks is what the rows call. Its default
 * methods route the extra entry points to the seven abstract ones, so an implementer supplies only
 * those.
 */
package com.quaderel.app.ui.event.businessmatching.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingListItem
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.user.UserDomainModel
import pl.letsmanageit.events.R

/**
 * The meetings of a business matching component under their headers: accepted meetings, or the
 * pending requests (incoming ones answered here, outgoing ones cancelled).
 */
class BusinessMatchingMeetingsRecyclerAdapter(
    private val businessMatchingInfo: ComponentInfoDomainModel.BusinessMatching,
    private val isAccepted: Boolean,
    private val eventColors: EventColorsDomainModel,
    private val callbacks: Callbacks
) : RecyclerView.Adapter<BusinessMatchingMeetingViewHolder>() {

    /**
     * Headers and meetings are kept in display order. The list is replaced as a whole and never
     * edited in place.
     */
    private var items: List<BusinessMatchingMeetingListItem> = listOf()

    /**
     * A null argument becomes an empty list, which clears the rows. notifyDataSetChanged rebinds
     * every visible row, since no diff is computed.
     */
    fun setMeetings(meetings: List<BusinessMatchingMeetingListItem>?) {
        items = meetings.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * There is only one view type: headers and meetings share one layout, and the holder's bind
     * methods decide which views are shown.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BusinessMatchingMeetingViewHolder =
        BusinessMatchingMeetingViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_business_matching_meeting, parent, false)
        )

    override fun onBindViewHolder(holder: BusinessMatchingMeetingViewHolder, position: Int) {
        // The item's type, not its position, picks the bind method, so headers can sit anywhere in
        // the list.
        when (val item = items[position]) {
            is BusinessMatchingMeetingListItem.Header -> holder.bindHeader(item.title)
            is BusinessMatchingMeetingListItem.Meeting ->
                holder.bind(item, businessMatchingInfo, isAccepted, eventColors, callbacks)
        }
    }

    interface Callbacks {
        fun startVideoCall(meeting: BusinessMatchingMeetingDomainModel)
        fun declineMeeting(meeting: BusinessMatchingMeetingDomainModel)
        fun acceptMeeting(meeting: BusinessMatchingMeetingDomainModel)
        fun rescheduleMeeting(meeting: BusinessMatchingMeetingDomainModel)
        fun deleteMeeting(meeting: BusinessMatchingMeetingDomainModel)
        fun launchInbox(user: UserDomainModel)
        fun launchUserProfile(userId: String)

        /**
         * Both user-selection entry points end in launchUserProfile. The first passes the user's
         * id; the second passes the id as given.
         */
        fun onUserSelected(user: UserDomainModel) = launchUserProfile(user.id)
        fun onUserIdSelected(userId: String) = launchUserProfile(userId)
        /** The main answer to a received request. */
        fun markPending(meeting: BusinessMatchingMeetingDomainModel) = acceptMeeting(meeting)
        /** The other answer to a received request. */
        fun markSecondary(meeting: BusinessMatchingMeetingDomainModel) = declineMeeting(meeting)
        /**
         * accept and markPending both call acceptMeeting, so overriding acceptMeeting changes both
         * of them. Overriding one of the defaults changes only that entry point.
         */
        fun accept(meeting: BusinessMatchingMeetingDomainModel) = acceptMeeting(meeting)
        /** Withdraws a request the user sent. */
        fun cancelAccept(meeting: BusinessMatchingMeetingDomainModel) = deleteMeeting(meeting)
    }
}
