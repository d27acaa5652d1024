/*
 * Draws one row of the sliding menu from a SlideMenuUIModel. The row's state picks which event
 * colors tint the arrow, icon and title and fill the background, and then the label and a click
 * handler are set. A click reports the row's component, with a null menu action, to the listener
 * passed in at construction.
 */
package com.quaderel.app.menu

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import pl.letsmanageit.events.R as AppR
import com.quaderel.domain.component.model.ComponentDomainModel

import pl.letsmanageit.events.R

class SlidingMenuViewHolder(
    itemView: View,
    private val _onComponentSelectedListener: (component:ComponentDomainModel, menuAction: String?) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    /**
     * All four color strings are parsed before the state is checked. A malformed hex string
     * therefore makes Color.parseColor throw even when this row's state never uses that color.
     */
    fun bind(menuItem: SlideMenuUIModel) {
        val primaryColor = Color.parseColor(menuItem.eventColors.mainColor)
        val secondaryColor = Color.parseColor(menuItem.eventColors.menuItemTextColor)
        val primaryComplementaryColor = Color.parseColor(menuItem.eventColors.selectedMenuItemTextColor)
        val primaryComplementarySecondaryColor = Color.parseColor(menuItem.eventColors.selectedMenuItemBackgroundColor)
        with(itemView) {

            if(menuItem is SlideMenuUIModel.NotSelected ){

                // SRC_IN keeps the arrow's shape but replaces its pixels with the unselected text
                // color.
                findViewById<ImageView>(AppR.id.text_button_arrow_button).setColorFilter(secondaryColor, PorterDuff.Mode.SRC_IN)
                IconResolver.setIcon(
                    imageView = findViewById<ImageView>(AppR.id.text_button_icon_image_view),
                    icon = menuItem.component.componentIcon,
                    colorHex = menuItem.eventColors.menuItemTextColor
                )
                findViewById<TextView>(AppR.id.text_button_title_text_view).setTextColor(secondaryColor)
                // Unselected rows always get the fixed white background from resources, while
                // selected rows use the event's selected-item background color.
                findViewById<LinearLayout>(AppR.id.text_button_root_view).setBackgroundColor(ContextCompat.getColor(context,R.color.white_100))
                findViewById<TextView>(AppR.id.text_button_title_text_view).text = menuItem.component.label

                // The listener is set again on each bind and replaces the earlier one, because a
                // recycled view may have shown another component.
                setOnClickListener { _onComponentSelectedListener.invoke(menuItem.component,null) }

            }else if(menuItem is SlideMenuUIModel.Selected){
                findViewById<ImageView>(AppR.id.text_button_arrow_button).setColorFilter(primaryComplementaryColor, PorterDuff.Mode.SRC_IN)
                IconResolver.setIcon(
                    imageView = findViewById<ImageView>(AppR.id.text_button_icon_image_view),
                    icon = menuItem.component.componentIcon,
                    colorHex = menuItem.eventColors.selectedMenuItemTextColor
                )
                findViewById<TextView>(AppR.id.text_button_title_text_view).setTextColor(primaryComplementaryColor)
                findViewById<LinearLayout>(AppR.id.text_button_root_view).setBackgroundColor(primaryComplementarySecondaryColor)
                findViewById<TextView>(AppR.id.text_button_title_text_view).text = menuItem.component.label

                setOnClickListener { _onComponentSelectedListener.invoke(menuItem.component,null) }

            }

        }
    }
}
