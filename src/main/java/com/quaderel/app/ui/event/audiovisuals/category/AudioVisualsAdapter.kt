/*
 * Feeds a RecyclerView with the audio-visuals of one category. updateAudioVisuals replaces the
 * list and redraws it. Each row shows the item's title and a download icon tinted in the event's
 * main colour; the icon appears only for file items that carry an attachment. Row taps go to
 * onAudioVisualClick and icon taps go to onDownloadClick, each with the item bound to that row.
 */
package com.quaderel.app.ui.event.audiovisuals.category

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.audiovisuals.model.AudioVisualDomainModel
import com.quaderel.domain.audiovisuals.model.AudioVisualType
import com.quaderel.domain.event.model.EventColorsDomainModel
import pl.letsmanageit.events.R

/** The audio-visuals of one category; a tap opens the item, and a file item can be downloaded. */
class AudioVisualsAdapter(
    private val eventColors: EventColorsDomainModel,
    private val onAudioVisualClick: (AudioVisualDomainModel) -> Unit,
    private val onDownloadClick: (AudioVisualDomainModel) -> Unit
) : RecyclerView.Adapter<AudioVisualsAdapter.AudioVisualViewHolder>() {

    private var audioVisuals: List<AudioVisualDomainModel> = emptyList()

    fun updateAudioVisuals(audioVisuals: List<AudioVisualDomainModel>) {
        this.audioVisuals = audioVisuals
        // Every call redraws all rows, because no per-item IDs or diffs are kept.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = audioVisuals.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioVisualViewHolder =
        AudioVisualViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_audio_visual, parent, false))

    override fun onBindViewHolder(holder: AudioVisualViewHolder, position: Int) {
        val audioVisual = audioVisuals[position]
        holder.itemView.findViewById<TextView>(R.id.item_audio_visual_title_text_view).text = audioVisual.title
        holder.itemView.findViewById<ImageView>(R.id.item_audio_visual_download_image_view).apply {
            // The icon is visible only when the type is FILE and an attachment is present. A FILE
            // item without an attachment, or any other type, gets GONE, so the icon takes no
            // space. Because visibility is set on every bind, a recycled row never keeps the
            // previous item's state.
            visibility = if (audioVisual.type == AudioVisualType.FILE && audioVisual.attachment != null) View.VISIBLE else View.GONE
            // The tint is applied on each bind and uses the same Color.parseColor rule as the text
            // colour, so mainColor must parse as a colour.
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(Color.parseColor(eventColors.mainColor)))
            // The listener is set even when the icon is GONE. A gone view receives no taps, so
            // downloads start only from visible icons.
            setOnClickListener { onDownloadClick(audioVisual) }
        }
        // Taps on the row outside the icon open the item, while the icon's own listener handles
        // taps on the icon.
        holder.itemView.setOnClickListener { onAudioVisualClick(audioVisual) }
    }

    class AudioVisualViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
