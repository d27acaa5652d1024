/*
 * Shows a list of days in a RecyclerView, where each row is either selected or not selected. The
 * ListAdapter compares each newly submitted list with the previous one through DAYS_DIFF_CALLBACK.
 * onBindViewHolder then calls the holder's bind method that matches the item's kind. Every row
 * receives the same event colors and click callback given to the constructor.
 */
package com.quaderel.app.ui.widget.dayslayout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.quaderel.domain.agenda.EventDayDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import pl.letsmanageit.events.R

class DaysLayoutAdapter(
    private val _eventColors: EventColorsDomainModel,
    private val _onClickListener: (EventDayDomainModel) -> Unit
) : ListAdapter<DayListItem, DayViewHolder>(DAYS_DIFF_CALLBACK) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DayViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_day, parent, false)
            .let { view -> DayViewHolder(view) }
    }

    override fun onBindViewHolder(
        holder: DayViewHolder,
        position: Int
    ) {
        // Any DayListItem that is neither Selected nor NotSelected is not bound at all, so a
        // recycled holder keeps whatever it showed before.
        when (val item = getItem(position)!!) {
            is DayListItem.Selected -> {
                holder.bindSelected(
                    item.day,
                    _eventColors,
                    _onClickListener
                )
            }

            is DayListItem.NotSelected -> {
                holder.bindNotSelected(
                    item.day,
                    _eventColors,
                    _onClickListener
                )
            }

            else -> { /* NOP */
            }
        }
    }

    companion object {
        val DAYS_DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<DayListItem>() {
                override fun areItemsTheSame(
                    oldItem: DayListItem,
                    newItem: DayListItem
                ): Boolean =
                    oldItem.day.id == newItem.day.id

                // The Selected/NotSelected kind and the day itself are compared, so a change to
                // either rebinds the row.
                override fun areContentsTheSame(
                    oldItem: DayListItem,
                    newItem: DayListItem
                ): Boolean =
                    oldItem.day == newItem.day &&
                            (oldItem is DayListItem.Selected && newItem is DayListItem.Selected ||
                                    (oldItem is DayListItem.NotSelected && newItem is DayListItem.NotSelected))
            }
    }
}
