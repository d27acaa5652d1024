/*
 * Shows time slots through a ListAdapter, which diffs each submitted list against the current one
 * and rebinds only the rows that changed. Two items count as the same slot when the id and start
 * match. Their contents differ when the Selected/NotSelected kind or the slot data changed, and
 * the payload from UIMapper then lets the holder update in place. A full bind picks bindSelected
 * or bindNotSelected by item kind. Both get the same colours, timezone and click handler.
 */
package com.quaderel.app.ui.event.businessmatching.slots

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.businessmatching.model.BusinessMatchingTimeSlotDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import pl.letsmanageit.events.R

/**
 * Time slots as buttons (start time and length); the selected one is drawn in the event colours.
 */
class BusinessMatchingTimeSlotsRecyclerAdapter(
    private val _eventColors: EventColorsDomainModel,
    private val _eventTimezone: String,
    private val _onClickListener: (BusinessMatchingTimeSlotDomainModel) -> Unit
) : ListAdapter<BusinessMatchingTimeSlotItem, BusinessMatchingTimeSlotViewHolder>(BM_TIME_SLOTS_DIFF_CALLBACK) {

    /**
     * submitList diffs the new list against the current one. Passing null clears the list.
     */
    fun setItems(items: List<BusinessMatchingTimeSlotItem>?) = submitList(items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BusinessMatchingTimeSlotViewHolder =
        BusinessMatchingTimeSlotViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_business_matching_time_slot, parent, false)
        )

    /**
     * RecyclerView passes an empty payload list to ask for a full rebind. It may collect several
     * payloads for one row before binding, and each one is applied in order.
     */
    override fun onBindViewHolder(holder: BusinessMatchingTimeSlotViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNullOrEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // A payload that is not a List throws ClassCastException here. The element type is not
            // checked at runtime.
            @Suppress("UNCHECKED_CAST")
            payloads.forEach { holder.update(it as List<BusinessMatchingTimeSlotUpdatePayload>) }
        }
    }

    override fun onBindViewHolder(holder: BusinessMatchingTimeSlotViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is BusinessMatchingTimeSlotItem.Selected -> holder.bindSelected(item.timeSlot, _eventColors, _eventTimezone, _onClickListener)
            is BusinessMatchingTimeSlotItem.NotSelected -> holder.bindNotSelected(item.timeSlot, _eventColors, _eventTimezone, _onClickListener)
        }
    }

    companion object {
        val BM_TIME_SLOTS_DIFF_CALLBACK: DiffUtil.ItemCallback<BusinessMatchingTimeSlotItem> = object : DiffUtil.ItemCallback<BusinessMatchingTimeSlotItem>() {
            // Identity is the id plus the start. The same id with a moved start counts as one row
            // removed and another inserted, not as a change.
            override fun areItemsTheSame(oldItem: BusinessMatchingTimeSlotItem, newItem: BusinessMatchingTimeSlotItem): Boolean =
                oldItem.timeSlot.id == newItem.timeSlot.id && oldItem.timeSlot.start == newItem.timeSlot.start

            // Comparing classes makes a switch between Selected and NotSelected a content change,
            // even when the slot itself is equal.
            override fun areContentsTheSame(oldItem: BusinessMatchingTimeSlotItem, newItem: BusinessMatchingTimeSlotItem): Boolean =
                oldItem::class == newItem::class && oldItem.timeSlot == newItem.timeSlot

            // This is called only for items that are the same but whose contents differ. A null
            // result leaves no payload, so RecyclerView rebinds the row fully.
            override fun getChangePayload(oldItem: BusinessMatchingTimeSlotItem, newItem: BusinessMatchingTimeSlotItem): Any? =
                UIMapper.getBusinessMatchingTimeSlotUpdatePayload(oldItem, newItem)
        }
    }
}

/** The place-slot change payloads under the name the place adapter uses. */
internal fun UIMapper.createPlaceSlotChangePayload(oldItem: BusinessMatchingPlaceSlotItem, newItem: BusinessMatchingPlaceSlotItem) =
    getBusinessMatchingPlaceSlotUpdatePayload(oldItem, newItem)
