/*
 * Binds one day of a horizontal day strip to its item view, showing the short day name, day number
 * and month name. Both public bind methods first run a shared step that fills the texts, applies
 * the event colors and wires the click callback, then set the item background. The selected
 * variant also outlines the item with a 1 dp stroke in the main color. Colors arrive as strings
 * for Color.parseColor, so a malformed value throws during binding.
 */
package com.quaderel.app.ui.widget.dayslayout

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.extension.dpToPx
import com.quaderel.domain.agenda.EventDayDomainModel
import com.quaderel.domain.token.DateFormatter
import com.quaderel.domain.event.model.EventColorsDomainModel
import pl.letsmanageit.events.R

class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bindSelected(
        day: EventDayDomainModel,
        eventColors: EventColorsDomainModel,
        onClickListener: (EventDayDomainModel) -> Unit
    ) {
        bindCommon(
            day,
            eventColors,
            onClickListener
        )

        val color = Color.parseColor(eventColors.mainColor)

        // The background is set before the stroke because setBackgroundResource replaces the
        // drawable. The cast assumes that drawable is a GradientDrawable and throws
        // ClassCastException otherwise.
        itemView.setBackgroundResource(R.drawable.background_item_day_selected)
        (itemView.background as GradientDrawable).setStroke(
            dpToPx(1),
            ColorStateList.valueOf(color)
        )
    }

    fun bindNotSelected(
        day: EventDayDomainModel,
        eventColors: EventColorsDomainModel,
        onClickListener: (EventDayDomainModel) -> Unit
    ) {
        bindCommon(
            day,
            eventColors,
            onClickListener
        )

        // Replacing the background means a holder that last showed a selected day stops showing
        // its outlined background.
        itemView.setBackgroundResource(R.drawable.background_item_day)
    }

    private fun bindCommon(
        day: EventDayDomainModel,
        eventColors: EventColorsDomainModel,
        onClickListener: (EventDayDomainModel) -> Unit
    ) {
        itemView.findViewById<TextView>(R.id.shorthand_day_name_text_view).text =
            DateFormatter.formatShortDayName(day.date)

        itemView.findViewById<TextView>(R.id.day_number_text_view).text =
            DateFormatter.formatDayNumber(day.date)

        // Visibility and text colors are set again on every bind, so a recycled view never keeps
        // values from an earlier day.
        itemView.findViewById<TextView>(R.id.month_name_text_view).visibility =
            View.VISIBLE
        itemView.findViewById<TextView>(R.id.month_name_text_view).text =
            DateFormatter.formatMonthName(day.date)

        val backgroundColor = Color.parseColor(eventColors.mainColor)

        val textColor = Color.parseColor(eventColors.mainTextColor)

        // View.getForeground exists only from API 23, so older devices skip recoloring the ripple.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            (itemView.foreground as RippleDrawable).setColor(
                ColorStateList.valueOf(
                    backgroundColor
                )
            )
        }

        itemView.findViewById<TextView>(R.id.month_name_text_view).backgroundTintList =
            ColorStateList.valueOf(
                backgroundColor
            )

        itemView.findViewById<TextView>(R.id.month_name_text_view).setTextColor(textColor)

        itemView.findViewById<TextView>(R.id.shorthand_day_name_text_view).setTextColor(
            ContextCompat.getColor(itemView.context, R.color.text_primary)
        )

        itemView.findViewById<TextView>(R.id.day_number_text_view).setTextColor(
            ContextCompat.getColor(itemView.context, R.color.text_primary)
        )

        // The listener is replaced on each bind, so a click reports the day bound now, not one
        // from an earlier position.
        itemView.setOnClickListener { onClickListener(day) }
    }

}
