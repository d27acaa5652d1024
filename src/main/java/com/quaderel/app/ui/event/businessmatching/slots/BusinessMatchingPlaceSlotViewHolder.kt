/*
 * Shows one place slot as a MaterialButton, in a selected style (event primary colour for text and
 * stroke, on-primary background) or an unselected style (white stroke and background, secondary
 * text colour). Either bind method stores the slot and the event colours and then styles the whole
 * button. update applies partial changes afterwards, which relies on those stored fields, so a
 * bind must run before update. The click listener reads the stored slot when the click happens, so
 * it reports the latest slot.
 */
package com.quaderel.app.ui.event.businessmatching.slots

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.quaderel.domain.businessmatching.model.BusinessMatchingPlaceTagDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import pl.letsmanageit.events.R

class BusinessMatchingPlaceSlotViewHolder(viewHolder: View) : RecyclerView.ViewHolder(viewHolder) {

    /**
     * Replaced by Place payloads as well as by binds, so clicks report the current slot without
     * attaching a new listener.
     */
    private lateinit var placeSlot: BusinessMatchingPlaceTagDomainModel
    /**
     * Read by update when a Selection payload arrives; calling update before any bind throws
     * because this is never initialised.
     */
    private lateinit var eventColors: EventColorsDomainModel

    fun bindSelected(
        placeSlot: BusinessMatchingPlaceTagDomainModel,
        eventColors: EventColorsDomainModel,
        onClickListener: (BusinessMatchingPlaceTagDomainModel) -> Unit
    ) {
        // The inflated layout's root must be a MaterialButton, or this cast throws
        // ClassCastException.
        val button = itemView as MaterialButton

        this.placeSlot = placeSlot
        this.eventColors = eventColors

        button.text = placeSlot.value
        // Color.parseColor throws IllegalArgumentException if the stored colour string is not a
        // form it accepts, such as "#RRGGBB" or "#AARRGGBB".
        val primaryColor = Color.parseColor(eventColors.primaryColor)
        val onPrimaryColor = Color.parseColor(eventColors.onPrimaryColor)
        button.setTextColor(primaryColor)
        button.strokeColor = ColorStateList.valueOf(primaryColor)
        button.backgroundTintList = ColorStateList.valueOf(onPrimaryColor)
        // The lambda reads this.placeSlot at click time instead of capturing the parameter.
        button.setOnClickListener { onClickListener.invoke(this.placeSlot) }
    }

    fun bindNotSelected(
        placeSlot: BusinessMatchingPlaceTagDomainModel,
        eventColors: EventColorsDomainModel,
        onClickListener: (BusinessMatchingPlaceTagDomainModel) -> Unit
    ) {
        val button = itemView as MaterialButton

        this.placeSlot = placeSlot
        this.eventColors = eventColors

        button.text = placeSlot.value
        val whiteColor = ContextCompat.getColor(button.context, R.color.white_100)
        button.strokeColor = ColorStateList.valueOf(whiteColor)
        button.backgroundTintList = ColorStateList.valueOf(whiteColor)
        button.setTextColor(ContextCompat.getColor(button.context, R.color.text_secondary))
        button.setOnClickListener { onClickListener.invoke(this.placeSlot) }
    }

    /**
     * Entries run in list order, so a later entry of the same kind overrides an earlier one; a
     * Selection entry uses the colours from the last bind.
     */
    fun update(payload: List<BusinessMatchingPlaceSlotUpdatePayload>) {
        val button = itemView as MaterialButton
        payload.forEach {
            when (it) {
                is BusinessMatchingPlaceSlotUpdatePayload.Place -> {
                    placeSlot = it.placeSlot
                    button.text = it.placeSlot.value
                }
                is BusinessMatchingPlaceSlotUpdatePayload.Selection -> {
                    if (it.isSelected) {
                        val primaryColor = Color.parseColor(eventColors.primaryColor)
                        val onPrimaryColor = Color.parseColor(eventColors.onPrimaryColor)
                        button.setTextColor(primaryColor)
                        button.strokeColor = ColorStateList.valueOf(primaryColor)
                        button.backgroundTintList = ColorStateList.valueOf(onPrimaryColor)
                    } else {
                        val whiteColor = ContextCompat.getColor(button.context, R.color.white_100)
                        button.strokeColor = ColorStateList.valueOf(whiteColor)
                        button.backgroundTintList = ColorStateList.valueOf(whiteColor)
                        button.setTextColor(ContextCompat.getColor(button.context, R.color.text_secondary))
                    }
                }
            }
        }
    }
}
