/*
 * Renders one business-matching time slot as a MaterialButton showing the slot's start time above
 * its length, styled as selected or not selected. A full bind call (bindSelected or
 * bindNotSelected) stores the slot, event colors and timezone in the lateinit fields, then sets
 * text, colors and click handling. update later applies payloads against those stored values
 * without a rebind, so a bind must run on the holder before any update. The item view must be a
 * MaterialButton, since every method casts to it.
 */
package com.quaderel.app.ui.event.businessmatching.slots

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.format.DateFormat
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.quaderel.domain.businessmatching.model.BusinessMatchingTimeSlotDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.token.DateUtils
import com.quaderel.domain.token.Duration
import pl.letsmanageit.events.R

class BusinessMatchingTimeSlotViewHolder(viewHolder: View) : RecyclerView.ViewHolder(viewHolder) {

    /**
     * Stored so click handling and update can use the latest values; reading any of them before
     * the first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var _timeSlot: BusinessMatchingTimeSlotDomainModel
    private lateinit var _eventColors: EventColorsDomainModel
    private lateinit var _eventTimezone: String

    fun bindSelected(
        timeSlot: BusinessMatchingTimeSlotDomainModel,
        eventColors: EventColorsDomainModel,
        eventTimezone: String,
        onClickListener: (BusinessMatchingTimeSlotDomainModel) -> Unit
    ) {
        this._timeSlot = timeSlot
        this._eventColors = eventColors
        this._eventTimezone = eventTimezone

        (itemView as MaterialButton).apply {
            // Color.parseColor throws IllegalArgumentException if either event color string can't
            // be parsed.
            val primaryColor = Color.parseColor(eventColors.primaryColor)
            val secondaryColor = Color.parseColor(eventColors.secondaryColor)

            text = getFormattedSessionTime(timeSlot, context, eventTimezone)

            setTextColor(primaryColor)

            strokeColor = ColorStateList.valueOf(primaryColor)
            backgroundTintList = ColorStateList.valueOf(secondaryColor)

            // The listener reads _timeSlot when clicked, not the bound argument, so a later Time
            // payload changes which slot is reported.
            setOnClickListener {
                onClickListener(this@BusinessMatchingTimeSlotViewHolder._timeSlot)
            }
        }
    }

    fun bindNotSelected(
        timeSlot: BusinessMatchingTimeSlotDomainModel,
        eventColors: EventColorsDomainModel,
        eventTimezone: String,
        onClickListener: (BusinessMatchingTimeSlotDomainModel) -> Unit
    ) {
        this._timeSlot = timeSlot
        this._eventColors = eventColors
        this._eventTimezone = eventTimezone

        (itemView as MaterialButton).apply {
            // Not-selected styling fills and outlines the button in the same white, so only the
            // text color from resources differs from the background.
            val whiteColor = ContextCompat.getColor(context, R.color.white_100)

            text = getFormattedSessionTime(timeSlot, context, eventTimezone)

            setTextColor(ContextCompat.getColor(context, R.color.text_secondary))

            strokeColor = ColorStateList.valueOf(whiteColor)
            backgroundTintList = ColorStateList.valueOf(whiteColor)

            setOnClickListener {
                onClickListener(this@BusinessMatchingTimeSlotViewHolder._timeSlot)
            }
        }
    }

    fun getFormattedSessionTime(
        timeSlot: BusinessMatchingTimeSlotDomainModel,
        context: Context,
        eventTimezone: String
    ): String {
        // Follows the device's 12/24-hour setting, while the event's timezone, not the device's,
        // is passed to formatTime.
        val is24h = DateFormat.is24HourFormat(context)
        val time = DateUtils.formatTime(
            timeSlot.start,
            is24h,
            eventTimezone
        )

        // Length comes from end minus start; the Duration variant picks the string resource, with
        // HoursAndMinutes filling hours before minutes.
        val duration = DateUtils.toDuration(timeSlot.end - timeSlot.start)
        val durationString = when (duration) {
            is Duration.Minutes -> String.format(context.getString(R.string.time_duration_minutes), duration.minutes)
            is Duration.HoursAndMinutes -> String.format(
                context.getString(R.string.time_duration_hours_and_minutes),
                duration.hours,
                duration.minutes
            )
        }

        // Start time on the first line and length on the second.
        return "$time\n$durationString"
    }

    fun update(payload: List<BusinessMatchingTimeSlotUpdatePayload>) {
        with(itemView as MaterialButton) {
            // Payloads are applied in list order, so if two Selection entries arrive, the last one
            // decides the final colors.
            payload.forEach {
                when (it) {
                    is BusinessMatchingTimeSlotUpdatePayload.Time -> {
                        // Updating the stored slot keeps the click listener set in bind reporting
                        // the new slot; the text uses the timezone from the last bind.
                        _timeSlot = it.timeSlot
                        text = getFormattedSessionTime(it.timeSlot, context, _eventTimezone)
                    }

                    is BusinessMatchingTimeSlotUpdatePayload.Selection -> {
                        // Repeats the styling of bindSelected and bindNotSelected so a selection
                        // change needs no full rebind; colors come from the last bind.
                        if (it.isSelected) {
                            val primaryColor = Color.parseColor(_eventColors.primaryColor)
                            val secondaryColor = Color.parseColor(_eventColors.secondaryColor)

                            setTextColor(primaryColor)

                            strokeColor = ColorStateList.valueOf(primaryColor)
                            backgroundTintList = ColorStateList.valueOf(secondaryColor)
                        } else {
                            val whiteColor = ContextCompat.getColor(context, R.color.white_100)

                            strokeColor = ColorStateList.valueOf(whiteColor)
                            backgroundTintList = ColorStateList.valueOf(whiteColor)

                            setTextColor(ContextCompat.getColor(context, R.color.text_secondary))
                        }
                    }
                }
            }
        }
    }
}
