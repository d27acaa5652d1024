/*
 * Feeds place-slot items to BusinessMatchingPlaceSlotViewHolder and picks the selected or
 * unselected full bind from each item's subtype. The event colours and the click callback are
 * fixed when the adapter is built and are passed to every bind. Rows are matched by slot id. When
 * a matched row's contents differ, the change payload from UIMapper reaches the payload overload
 * of onBindViewHolder, which hands it to the holder's update.
 */
package com.quaderel.app.ui.event.businessmatching.slots

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.businessmatching.model.BusinessMatchingPlaceTagDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import pl.letsmanageit.events.R

class BusinessMatchingPlaceSlotsRecyclerAdapter(
    private val _eventColors: EventColorsDomainModel,
    private val _onClickListener: (BusinessMatchingPlaceTagDomainModel) -> Unit
) : ListAdapter<BusinessMatchingPlaceSlotItem, BusinessMatchingPlaceSlotViewHolder>(BM_PLACE_SLOTS_DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BusinessMatchingPlaceSlotViewHolder {
        val layoutView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_business_matching_time_slot, parent, false)
        return BusinessMatchingPlaceSlotViewHolder(layoutView)
    }

    override fun onBindViewHolder(holder: BusinessMatchingPlaceSlotViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind is needed, for example for a fresh holder or
        // when no change payload was produced.
        if (payloads.isNullOrEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Every queued payload is applied in order, and each must be a List of
            // BusinessMatchingPlaceSlotUpdatePayload.
            payloads.forEach { holder.update(it as List<BusinessMatchingPlaceSlotUpdatePayload>) }
        }
    }

    override fun onBindViewHolder(holder: BusinessMatchingPlaceSlotViewHolder, position: Int) {
        // Only the Selected and NotSelected subtypes are handled here.
        when (val item = getItem(position)!!) {
            is BusinessMatchingPlaceSlotItem.Selected -> {
                holder.bindSelected(item.placeSlot, _eventColors, _onClickListener)
            }
            is BusinessMatchingPlaceSlotItem.NotSelected -> {
                holder.bindNotSelected(item.placeSlot, _eventColors, _onClickListener)
            }
        }
    }

    companion object {
        val BM_PLACE_SLOTS_DIFF_CALLBACK: DiffUtil.ItemCallback<BusinessMatchingPlaceSlotItem> = object : DiffUtil.ItemCallback<BusinessMatchingPlaceSlotItem>() {
            // Items with the same id are treated as the same row, so their changes are shown in
            // place instead of as a remove and an insert.
            override fun areItemsTheSame(oldItem: BusinessMatchingPlaceSlotItem, newItem: BusinessMatchingPlaceSlotItem): Boolean =
                oldItem.placeSlot.id == newItem.placeSlot.id

            override fun areContentsTheSame(oldItem: BusinessMatchingPlaceSlotItem, newItem: BusinessMatchingPlaceSlotItem): Boolean {
                // Only the subtype and the name are compared; for example, the same name going
                // from Selected to NotSelected returns false, so getChangePayload is called.
                return (oldItem::class == newItem::class && oldItem.placeSlot.name == newItem.placeSlot.name)
            }

            // Whatever this returns must be a List of BusinessMatchingPlaceSlotUpdatePayload,
            // because the payload bind casts each payload to that type.
            override fun getChangePayload(oldItem: BusinessMatchingPlaceSlotItem, newItem: BusinessMatchingPlaceSlotItem): Any? =
                UIMapper.createPlaceSlotChangePayload(oldItem, newItem)
        }
    }
}
