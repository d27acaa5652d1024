/*
 * Shows EventTagListItem rows through a ListAdapter. It inflates item_tag_picker for each row and
 * passes each holder its item, the event colors and the check-change callback given to the
 * constructor. The diff callback treats rows as the same item whenever their tag ids match,
 * whatever their selected state. It treats contents as equal only when both state and id match. A
 * toggle therefore arrives as a change to an existing row rather than a removal plus an insertion.
 */
package com.quaderel.app.ui.event.tag

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import pl.letsmanageit.events.R

class TagPickerRecyclerAdapter(
    private val _eventColors: EventColorsDomainModel,
    private val _onCheckChangeListener: ((ProfileTagDomainModel, Boolean) -> Unit)
) : ListAdapter<EventTagListItem, EventTagPickerViewHolder>(PROFILE_TAGS_DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventTagPickerViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_tag_picker, parent, false)
        return EventTagPickerViewHolder(view)
    }

    /**
     * Payloads are ignored and a full bind is done, so any partial update redraws the whole row.
     */
    override fun onBindViewHolder(
        holder: EventTagPickerViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        onBindViewHolder(holder, position)
    }

    override fun onBindViewHolder(holder: EventTagPickerViewHolder, position: Int) {
        val item = getItem(position)
        // Items that are null are skipped, leaving the holder showing whatever it was last bound
        // to.
        if (item != null) {
            holder.bind(
                listItem = item,
                eventColors = _eventColors,
                onCheckChangeListener = _onCheckChangeListener
            )
        }
    }

    companion object {
        val PROFILE_TAGS_DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<EventTagListItem>() {
                override fun areItemsTheSame(
                    oldItem: EventTagListItem,
                    newItem: EventTagListItem
                ): Boolean {
                    // The four branches cover every pairing of Selected and NotSelected, so for
                    // those items the check reduces to equal tag ids. An item of any other subtype
                    // never matches.
                    val isOldItemSelected = oldItem is EventTagListItem.Selected
                    val isNewItemSelected = newItem is EventTagListItem.Selected
                    val isOldItemUnselected = oldItem is EventTagListItem.NotSelected
                    val isNewItemUnselected = newItem is EventTagListItem.NotSelected

                    return (
                            (isOldItemSelected && isNewItemSelected) &&
                                    newItem.tag.id == oldItem.tag.id
                            ) || (
                            (isOldItemUnselected && isNewItemUnselected) &&
                                    newItem.tag.id == oldItem.tag.id
                            ) || (
                            (isOldItemSelected && isNewItemUnselected) &&
                                    newItem.tag.id == oldItem.tag.id
                            ) || (
                            (isOldItemUnselected && isNewItemSelected) &&
                                    newItem.tag.id == oldItem.tag.id
                            )
                }

                override fun areContentsTheSame(
                    oldItem: EventTagListItem,
                    newItem: EventTagListItem
                ): Boolean {
                    // Only state and id are compared, so a tag whose other fields change while its
                    // state stays the same is not rebound. For example, old NotSelected(id 5) and
                    // new Selected(id 5) are the same item with different contents, so that row is
                    // rebound in place.
                    return (
                            (oldItem is EventTagListItem.Selected) &&
                                    (newItem is EventTagListItem.Selected) &&
                                    newItem.tag.id == oldItem.tag.id
                            ) || (
                            (oldItem is EventTagListItem.NotSelected) &&
                                    (newItem is EventTagListItem.NotSelected) &&
                                    newItem.tag.id == oldItem.tag.id
                            )
                }
            }
    }
}
