/*
 * Renders a flat list of SpeakerListItem as two view types, header text rows and speaker rows,
 * chosen by whether the item is a Header. setItems replaces the whole list and redraws every row.
 * A tapped speaker is wrapped into a SpeakerPerson before it reaches the callback.
 */
package com.quaderel.app.ui.event.speakers.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.speakers.SpeakerListItem
import com.quaderel.domain.speakers.SpeakerPerson
import pl.letsmanageit.events.R

/**
 * The speakers list: section headers and speaker rows. A tapped speaker is handed on as a person,
 * whose id is the speaker id as text.
 */
class SpeakersRecyclerAdapter(
    private val onSpeakerClick: (SpeakerPerson) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<SpeakerListItem> = emptyList()

    /**
     * There is no diffing, so every update rebinds all rows.
     */
    fun setItems(items: List<SpeakerListItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Any item that is not a Header counts as a speaker row, and the casts in onBindViewHolder
     * rely on that.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position] is SpeakerListItem.Header) TYPE_HEADER else TYPE_SPEAKER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_HEADER) {
            HeaderViewHolder(inflater.inflate(R.layout.item_speakers_header, parent, false))
        } else {
            SpeakerViewHolder(inflater.inflate(R.layout.item_speaker, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because view type and item kind come from the same Header check in
        // getItemViewType.
        when (val item = items[position]) {
            is SpeakerListItem.Header -> (holder as HeaderViewHolder).title.text = item.title
            is SpeakerListItem.Speaker -> (holder as SpeakerViewHolder).bind(item.speaker) { onSpeakerClick(SpeakerPerson(it)) }
        }
    }

    private class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once per holder and reused on every bind.
         */
        val title: TextView = view.findViewById(R.id.item_speakers_header_text_view)
    }

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_SPEAKER = 1
    }
}
