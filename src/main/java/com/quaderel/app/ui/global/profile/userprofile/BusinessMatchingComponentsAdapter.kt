/*
 * Lists components from a plain list that setItems replaces in one go. Each bind sets the label
 * and a click listener that passes that row's component on. The holder finds its label view once,
 * at creation.
 */
package com.quaderel.app.ui.global.profile.userprofile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.component.model.ComponentDomainModel
import pl.letsmanageit.events.R

/**
 * The business-matching components to choose from, one row each with its label; a tap passes the
 * component to onComponentClick.
 */
class BusinessMatchingComponentsAdapter(
    private val onComponentClick: (ComponentDomainModel) -> Unit
) : RecyclerView.Adapter<BusinessMatchingComponentsAdapter.ComponentViewHolder>() {

    private var items: List<ComponentDomainModel> = emptyList()

    fun setItems(components: List<ComponentDomainModel>) {
        items = components
        // The whole list is redrawn without a diff, so every row is bound again.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComponentViewHolder =
        ComponentViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_business_matching_component, parent, false)
        )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ComponentViewHolder, position: Int) {
        val component = items[position]
        holder.labelTextView.text = component.label
        // The listener captures this position's component, so a rebind after recycling replaces
        // it.
        holder.itemView.setOnClickListener { onComponentClick(component) }
    }

    class ComponentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val labelTextView: TextView = view.findViewById(R.id.item_bm_component_label_text_view)
    }
}
