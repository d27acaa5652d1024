/*
 * Binds one tag row by showing the tag's name and colour, setting the checkbox from the item's
 * selected state and passing each check change on as the tag plus its new state. Tapping anywhere
 * on the row toggles the checkbox and reports the resulting state, so the whole row works as the
 * toggle.
 */
package com.quaderel.app.ui.event.tag

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pl.letsmanageit.events.R
import com.quaderel.app.ui.widget.common.MeetingCheckboxView
import com.quaderel.app.ui.widget.tag.MeetingTag
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel

class EventTagPickerViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    fun bind(
        listItem: EventTagListItem,
        eventColors: EventColorsDomainModel,
        onCheckChangeListener: (ProfileTagDomainModel, Boolean) -> Unit
    ) {
        itemView.findViewById<MeetingTag>(R.id.item_tag_picker_meeting_tag).apply {
            this.setText(listItem.tag.name)
            // parseColor throws IllegalArgumentException if the tag's colour string is not a valid
            // colour.
            this.backgroundTintList = ColorStateList.valueOf(Color.parseColor(listItem.tag.color))
            // The tag chip is made non-clickable so that taps reach the row's click listener.
            this.isClickable = false
            this.isFocusable = false
        }

        itemView.setOnClickListener {
            itemView.findViewById<MeetingCheckboxView>(R.id.item_tag_picker_checkbox).toggle()
            onCheckChangeListener(
                listItem.tag,
                itemView.findViewById<MeetingCheckboxView>(R.id.item_tag_picker_checkbox)
                    .isChecked()
            )
        }

        itemView.findViewById<MeetingCheckboxView>(R.id.item_tag_picker_checkbox).apply {
            setChecked(listItem is EventTagListItem.Selected, eventColors)
            setOnCheckedChangeListener {
                onCheckChangeListener(
                    listItem.tag,
                    it
                )
            }
        }
    }
}
