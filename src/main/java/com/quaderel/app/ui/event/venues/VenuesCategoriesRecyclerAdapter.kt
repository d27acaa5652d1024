/*
 * Shows venue categories in a RecyclerView. setCategories replaces the whole list and redraws it.
 * Each row is inflated from the category item layout and bound with its category, the event
 * colours and the click callback given at construction.
 */
package com.quaderel.app.ui.event.venues

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.venues.model.VenuesCategoryWithCountDomainModel
import pl.letsmanageit.events.R

/** The grid of venue categories, each tinted with the event colour. */
internal class VenuesCategoriesRecyclerAdapter(
    private val eventColors: EventColorsDomainModel,
    private val onCategoryClickListener: (VenuesCategoryWithCountDomainModel) -> Unit
) : RecyclerView.Adapter<VenuesCategoryViewHolder>() {

    /**
     * Empty until setCategories is first called, so no rows show before then.
     */
    private var categories: List<VenuesCategoryWithCountDomainModel> = emptyList()

    fun setCategories(categories: List<VenuesCategoryWithCountDomainModel>) {
        this.categories = categories
        // Every row is rebound on each call, with no diffing.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VenuesCategoryViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_venues_category, parent, false)
    )

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: VenuesCategoryViewHolder, position: Int) =
        holder.bind(categories[position], eventColors, onCategoryClickListener)
}
