/*
 * Binds one venue category row: it shows the category name, its venue count in parentheses, and a
 * pin icon tinted with the event's primary color. Tapping anywhere on the row hands this category
 * to the supplied callback.
 */
package com.quaderel.app.ui.event.venues

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import pl.letsmanageit.events.R as AppR
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.venues.model.VenuesCategoryWithCountDomainModel

internal class VenuesCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(
        categoryWithCount: VenuesCategoryWithCountDomainModel,
        eventColors: EventColorsDomainModel,
        onCategoryClickListener: (VenuesCategoryWithCountDomainModel) -> Unit
    ) {
        // The listener is replaced on every bind, so a recycled row reports its current category
        // and not an earlier one.
        itemView.setOnClickListener {
            onCategoryClickListener(categoryWithCount)
        }

        with(itemView) {
            findViewById<ConstraintLayout>(AppR.id.item_venues_category_background_constraint_layout)
                .apply {
                    // Clips child views to the outline given by this layout's background.
                    clipToOutline = true
                }
            findViewById<ImageView>(AppR.id.item_venuses_category_pin_image_view)
                .apply {
                    // Color.parseColor throws IllegalArgumentException if primaryColor is not a
                    // parsable color string such as "#RRGGBB", which makes this bind fail.
                    imageTintList = ColorStateList.valueOf(Color.parseColor(eventColors.primaryColor))
                }
            findViewById<TextView>(AppR.id.item_venues_category_name_text_view)
                .apply {
                    text = categoryWithCount.name
                }
            findViewById<TextView>(AppR.id.item_venues_category_venues_count_text_view)
                .apply {
                    // A count of 12 is shown as "(12)".
                    text = "(${categoryWithCount.venuesCount})"
                }
        }
    }

}
