/*
 * Feeds a RecyclerView with audio-visual categories. setCategories replaces the whole list and
 * redraws it. Each bound row shows the category name, the number of audio-visuals in that category
 * drawn in the event's main colour, and a click handler that passes the bound category back
 * through onCategoryClick.
 */
package com.quaderel.app.ui.event.audiovisuals

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.audiovisuals.model.AudioVisualsCategoryDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import pl.letsmanageit.events.R

/** The categories of an audio-visuals component, with their item counts; a tap opens the category. */
class AudioVisualsCategoriesAdapter(
    private val eventColors: EventColorsDomainModel,
    private val onCategoryClick: (AudioVisualsCategoryDomainModel) -> Unit
) : RecyclerView.Adapter<AudioVisualsCategoriesAdapter.CategoryViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until setCategories is first called.
     */
    private var categories: List<AudioVisualsCategoryDomainModel> = emptyList()

    fun setCategories(categories: List<AudioVisualsCategoryDomainModel>) {
        this.categories = categories
        // The list is replaced rather than merged, so a category passed twice appears twice.
        // notifyDataSetChanged rebinds every visible row because no item IDs or diffs are kept.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_audio_visuals_category, parent, false))

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]
        holder.itemView.findViewById<TextView>(R.id.item_audio_visuals_category_name_text_view).text = category.name
        holder.itemView.findViewById<TextView>(R.id.item_audio_visuals_category_count_text_view).apply {
            // The count is the size of the category's audioVisuals list; for example, 3 items
            // shows "3".
            text = category.audioVisuals.size.toString()
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse as a
            // colour, so mainColor must be a valid colour string such as "#RRGGBB".
            setTextColor(Color.parseColor(eventColors.mainColor))
        }
        // The listener captures the category bound at this position. A recycled holder gets a new
        // listener on each bind, so a tap reports the row that is currently shown.
        holder.itemView.setOnClickListener { onCategoryClick(category) }
    }

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
