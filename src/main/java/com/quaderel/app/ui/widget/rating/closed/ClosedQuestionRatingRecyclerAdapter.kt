/*
 * Shows the answers of a closed rating question as text rows. The adapter only draws the list it
 * was given: the item's type decides whether a row is drawn as selected, and a tap reports the
 * answer upward. The caller builds the new list, which it can base on getItems, and passes it back
 * through setItems.
 */
package com.quaderel.app.ui.widget.rating.closed

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.agenda.rating.AgendaSessionRatingAnswerDomainModel
import com.quaderel.domain.agenda.rating.AgendaSessionRatingAnswerListItem
import com.quaderel.domain.event.model.EventColorsDomainModel
import pl.letsmanageit.events.R

/**
 * The answers of a closed rating question; selected ones are drawn in the event's main colour.
 * A tap is reported to [onAnswerClick], which decides the new selection.
 */
class ClosedQuestionRatingRecyclerAdapter(
    private val eventColors: EventColorsDomainModel,
    private val onAnswerClick: (AgendaSessionRatingAnswerDomainModel) -> Unit
) : RecyclerView.Adapter<ClosedQuestionRatingRecyclerAdapter.AnswerViewHolder>() {

    /**
     * Selected and unselected answers are told apart by their item subtype, not by a flag.
     */
    private var items: List<AgendaSessionRatingAnswerListItem> = emptyList()

    fun setItems(items: List<AgendaSessionRatingAnswerListItem>) {
        this.items = items
        // Every row is rebound, so a changed selection redraws both the row picked before and the
        // new one.
        notifyDataSetChanged()
    }

    /**
     * This returns the list currently shown, which the caller can use to work out the next
     * selection.
     */
    fun getItems(): List<AgendaSessionRatingAnswerListItem> = items

    /**
     * The root of the item layout must be a TextView, or this cast throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder =
        AnswerViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_closed_question_rating_answer, parent, false) as TextView
        )

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        val item = items[position]
        val isSelected = item is AgendaSessionRatingAnswerListItem.Selected
        holder.textView.apply {
            text = item.answer.answer
            // A selected row uses the event's main colour and its text colour; any other row uses
            // the white background and the primary text colour. Both colours are reset on every
            // bind, so a recycled row never keeps a stale selection.
            backgroundTintList = ColorStateList.valueOf(
                if (isSelected) Color.parseColor(eventColors.mainColor)
                else ContextCompat.getColor(context, R.color.white_100)
            )
            setTextColor(
                if (isSelected) Color.parseColor(eventColors.mainTextColor)
                else ContextCompat.getColor(context, R.color.text_primary)
            )
            // The listener is replaced on each bind, so a recycled holder reports its current
            // answer.
            setOnClickListener { onAnswerClick(item.answer) }
        }
    }

    override fun getItemCount(): Int = items.size

    class AnswerViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
