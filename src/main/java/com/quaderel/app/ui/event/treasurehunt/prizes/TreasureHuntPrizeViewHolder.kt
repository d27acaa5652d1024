/*
 * Fills one treasure hunt prize row from a treasure model: its name, its points with a sign, a
 * completion badge tint, and optional usage-limit and time-window labels. Every bind sets all five
 * views, and both optional labels are shown or hidden, so a recycled row keeps nothing from the
 * item it showed before.
 */
package com.quaderel.app.ui.event.treasurehunt.prizes

import android.content.res.ColorStateList
import android.text.format.DateFormat
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import pl.letsmanageit.events.R as AppR
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.token.DateUtils
import com.quaderel.domain.treasurehunt.model.TreasureHuntTreasureDomainModel

import pl.letsmanageit.events.R

internal class TreasureHuntPrizeViewHolder(viewHolder: View) : RecyclerView.ViewHolder(viewHolder) {

    fun bind(treasure: TreasureHuntTreasureDomainModel, eventColors: EventColorsDomainModel) = with(itemView) {
        findViewById<TextView>(AppR.id.item_th_prize_name_text_view).apply {
            text = treasure.name
        }
        findViewById<TextView>(AppR.id.item_th_prize_points_text_view).apply {
            // Zero and positive values get a plus sign added, while negatives already carry a
            // minus: 5 gives "+5", 0 gives "+0", -3 gives "-3".
            text =
                if (treasure.points < 0) treasure.points.toString() else "+${treasure.points}"
        }
        findViewById<ImageView>(AppR.id.item_th_prize_completion_image_view).apply {
            // The badge tint is the only sign of completion here: marigold when completed, the
            // disabled button color otherwise.
            backgroundTintList =
                if (treasure.isCompleted) {
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.marigold))
                } else {
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.disabled_button_color))
                }
        }
        if (treasure.usageLimit != null) {
            findViewById<TextView>(AppR.id.item_th_usage_limit_text_view).apply {
                show()
                text =
                    String.format(
                        context.getString(R.string.treasure_hunt_treasure_usage_limit_label),
                        treasure.usageLimit
                    )
            }
        } else {
            // Hiding in the else branch matters because rows are recycled, so a row that last
            // showed a limited treasure would otherwise keep its label.
            findViewById<TextView>(AppR.id.item_th_usage_limit_text_view).apply {
                hide()
            }
        }
        // Both ends of the window must be set; if only one of them is present, the time label is
        // hidden.
        if (treasure.startTime != null && treasure.endTime != null) {
            findViewById<TextView>(AppR.id.item_th_time_limit_text_view).apply {
                show()
                text =
                    String.format(
                        context.getString(R.string.treasure_hunt_treasure_time_limit_label),
                        DateUtils.format(
                            treasure.startTime!!,
                            treasure.endTime!!,
                            DateFormat.is24HourFormat(context)
                        )
                    )
            }
        } else {
            findViewById<TextView>(AppR.id.item_th_time_limit_text_view).hide()
        }
    }

}
