/*
 * Binds one search-result row, showing either a person view (for check-in users) or a title and
 * subtitle (for every other result type). bind picks the branch, texts maps each SearchResult
 * subtype to its two strings, and setTexts writes them and hides whichever text view has nothing
 * to show. The click listener is set again on every bind, so a recycled row changes between header
 * and clickable result correctly.
 */
package com.quaderel.app.ui.global.search.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import com.quaderel.app.ui.global.search.SearchResult
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.tickets.model.TicketReservationSearchResultItem
import pl.letsmanageit.events.R

/**
 * One result as a title and a subtitle (or a person row for users); ticket group titles are
 * plain headers and take no clicks.
 */
class SearchResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(result: SearchResult, onResultClickListener: (SearchResult) -> Unit) {
        val personView = itemView.findViewById<PersonView>(R.id.item_search_result_person_view)
        // A check-in user is drawn by the PersonView alone. Passing nulls to setTexts hides both
        // text views, so no title left over from a recycled row stays visible.
        if (result is SearchResult.CheckInUserResult) {
            personView.show()
            personView.setPerson(result.user)
            setTexts(null, null)
        } else {
            personView.hide()
            val (title, subtitle) = texts(result)
            setTexts(title, subtitle)
        }
        // Only a ticket reservation whose item is a Title counts as a header. Every other result,
        // including the other ticket reservation items, is clickable.
        val isHeader = result is SearchResult.TicketReservationResult &&
                result.ticketReservationSearchResult is TicketReservationSearchResultItem.Title
        // Passing null clears any listener left from an earlier bind of this recycled view.
        itemView.setOnClickListener(if (isHeader) null else View.OnClickListener { onResultClickListener(result) })
    }

    /**
     * The when is an expression, so it must cover each SearchResult subtype. A subtype with no
     * subtitle yields null, which setTexts turns into a hidden view. A person's title is the name
     * and surname joined by one space.
     */
    private fun texts(result: SearchResult): Pair<String?, String?> = when (result) {
        is SearchResult.EventResult -> result.event.title to result.event.eventDateTime
        is SearchResult.PersonResult -> "${result.person.name} ${result.person.surname}" to result.person.company
        is SearchResult.ExhibitorResult -> result.exhibitor.name to result.exhibitor.subname
        is SearchResult.SessionResult -> result.session.name to result.session.day.date
        is SearchResult.AudioVisualResult -> result.audioVisual.title to null
        is SearchResult.VenueResult -> result.venue.name to result.venue.address
        is SearchResult.ResourceResult -> result.resource.title to null
        is SearchResult.InteractiveMapResult -> result.location.name to null
        is SearchResult.TicketReservationResult -> when (val item = result.ticketReservationSearchResult) {
            is TicketReservationSearchResultItem.Title -> item.title to null
            is TicketReservationSearchResultItem.EventTicketReservation -> item.reservation.name to null
            is TicketReservationSearchResultItem.AgendaSessionTicketReservation ->
                item.reservation.ticketName to item.reservation.agendaSession.name
        }
        is SearchResult.CheckInUserResult -> "${result.user.name} ${result.user.surname}" to null
        is SearchResult.PartnerResult -> result.partner.name to result.partner.subname
    }

    private fun setTexts(title: String?, subtitle: String?) {
        itemView.findViewById<TextView>(R.id.item_search_result_title_text_view).apply {
            text = title
            if (title == null) hide() else show()
        }
        itemView.findViewById<TextView>(R.id.item_search_result_subtitle_text_view).apply {
            text = subtitle
            // The title hides only on null, but the subtitle also hides on an empty string. An
            // empty title therefore keeps its blank row, while an empty subtitle does not.
            if (subtitle.isNullOrEmpty()) hide() else show()
        }
    }
}
