/*
 * Shows a flat list of MyScheduleListItem rows with three view types, chosen by the item's sealed
 * subtype. Header rows have their text set directly. Session rows are bound through
 * SessionViewHolder, and meeting rows through MyScheduleBusinessMatchingViewHolder, which also
 * gets hostCallbacks. setItems swaps in a whole new list and redraws every row. Unticking a
 * session goes back to the host as removeFromMySchedule.
 */
package com.quaderel.app.ui.event.agenda.myschedule.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleListItem
import com.quaderel.app.ui.widget.session.SessionViewHolder
import com.quaderel.domain.agenda.AgendaSessionDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.user.UserDomainModel
import pl.letsmanageit.events.R

/**
 * My schedule: date headers, attended sessions (unticking one removes it from the schedule) and
 * accepted meetings.
 */
class MyScheduleRecyclerAdapter(
    private val eventColors: EventColorsDomainModel,
    private val hostCallbacks: Callbacks
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The host implements the six abstract action methods.
     */
    interface Callbacks {
        fun rescheduleMeeting(meeting: BusinessMatchingMeetingDomainModel)

        fun deleteMeeting(meeting: BusinessMatchingMeetingDomainModel)

        fun launchInbox(user: UserDomainModel)

        fun launchUserProfile(userId: String)

        fun removeFromMySchedule(agendaSession: AgendaSessionDomainModel)

        fun launchAgendaSession(agendaSession: AgendaSessionDomainModel)

        /**
         * The on* defaults just forward to the action methods, so a host that overrides one of
         * them also breaks that forwarding for that action.
         */
        fun onLetsTalkClicked(user: UserDomainModel) = launchInbox(user)

        fun onPersonClicked(userId: String) = launchUserProfile(userId)

        fun onRescheduleClicked(meeting: BusinessMatchingMeetingDomainModel) = rescheduleMeeting(meeting)

        fun onCancelClicked(meeting: BusinessMatchingMeetingDomainModel) = deleteMeeting(meeting)
    }

    /**
     * Holds no view references; the header text view is looked up again on every bind.
     */
    private class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private var items: List<MyScheduleListItem> = emptyList()

    /**
     * There is no diffing: every row is rebound and no change animations run.
     */
    fun setItems(items: List<MyScheduleListItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The when is exhaustive over the sealed class, so a new MyScheduleListItem subtype will not
     * compile until it gets a view type here.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is MyScheduleListItem.DateHeader -> VIEW_TYPE_HEADER
        is MyScheduleListItem.Session -> VIEW_TYPE_SESSION
        is MyScheduleListItem.BusinessMatching -> VIEW_TYPE_MEETING
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than header or session, including an unknown one, inflates the
        // meeting layout.
        return when (viewType) {
            VIEW_TYPE_HEADER -> HeaderViewHolder(inflater.inflate(R.layout.item_session_header, parent, false))
            VIEW_TYPE_SESSION -> SessionViewHolder(inflater.inflate(R.layout.item_session, parent, false))
            else -> MyScheduleBusinessMatchingViewHolder(
                inflater.inflate(R.layout.item_my_schedule_business_matching, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below rely on getItemViewType and onCreateViewHolder pairing each item kind
        // with its holder. In the session branch only a false isSelected calls
        // removeFromMySchedule; a true one does nothing here.
        when (val item = items[position]) {
            is MyScheduleListItem.DateHeader ->
                holder.itemView.findViewById<TextView>(R.id.item_session_header_text_view).text = item.date
            is MyScheduleListItem.Session ->
                (holder as SessionViewHolder).bind(
                    item.agendaSession,
                    eventColors,
                    true,
                    hostCallbacks::launchAgendaSession
                ) { isSelected ->
                    if (!isSelected) hostCallbacks.removeFromMySchedule(item.agendaSession)
                }
            is MyScheduleListItem.BusinessMatching ->
                (holder as MyScheduleBusinessMatchingViewHolder).bind(
                    item.businessMatchingMeeting,
                    item.currentUserId,
                    item.formattedDate,
                    hostCallbacks
                )
        }
    }

    companion object {
        /**
         * These only need to be distinct; they are compared nowhere but inside this adapter.
         */
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_SESSION = 1
        private const val VIEW_TYPE_MEETING = 2
    }
}
