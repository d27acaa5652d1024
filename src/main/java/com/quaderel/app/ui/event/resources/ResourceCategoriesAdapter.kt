/*
 * Lists a resources component's categories by name. updateCategories keeps a copy sorted by order
 * and redraws every row, and each row's click hands its category to the callback given at
 * construction.
 */
package com.quaderel.app.ui.event.resources

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.resources.ResourceCategoryDomainModel
import pl.letsmanageit.events.R

/** The categories of a resources component, in their order; a tap opens the category. */
class ResourceCategoriesAdapter(
    private val onCategoryClick: (ResourceCategoryDomainModel) -> Unit
) : RecyclerView.Adapter<ResourceCategoriesAdapter.CategoryViewHolder>() {

    private var categories: List<ResourceCategoryDomainModel> = emptyList()

    fun updateCategories(categories: List<ResourceCategoryDomainModel>) {
        // sortedBy returns a new list and keeps equal orders in their input order; the caller's
        // list is not changed.
        this.categories = categories.sortedBy { it.order }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_resource, parent, false))

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]
        holder.itemView.findViewById<TextView>(R.id.item_resource_title_text_view).text = category.name
        // The listener is set on every bind, so a recycled row reports its current category.
        holder.itemView.setOnClickListener { onCategoryClick(category) }
    }

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
