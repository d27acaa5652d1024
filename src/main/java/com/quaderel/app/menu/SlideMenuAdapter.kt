package com.quaderel.app.menu

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.common.deeplink.DeepLinkHelper
import com.quaderel.app.ui.widget.TextButton
import com.quaderel.domain.component.model.ComponentDomainModel

/**
 * The side menu's list of event components, one TextButton row each; at most one is Selected.
 * The start* methods hand a component (and a deep link into it) to the listener, as a tap does.
 */
class SlideMenuAdapter(
    private val listener: (ComponentDomainModel, String?) -> Unit
) : RecyclerView.Adapter<SlidingMenuViewHolder>() {

    private var items: List<SlideMenuUIModel> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlidingMenuViewHolder {
        val view = TextButton(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return SlidingMenuViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: SlidingMenuViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun setItems(items: List<SlideMenuUIModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun getItems(): List<SlideMenuUIModel> = items

    /**
     * Marks the component with this id as the only selected one and returns it, or null (and
     * nothing selected) when the menu has no such component.
     */
    fun selectItem(componentId: Int): ComponentDomainModel? {
        setItems(items.map { item ->
            if (item.component.id == componentId) {
                SlideMenuUIModel.Selected(item.component, item.eventColors)
            } else {
                SlideMenuUIModel.NotSelected(item.component, item.eventColors)
            }
        })
        return items.firstOrNull { it is SlideMenuUIModel.Selected }?.component
    }

    /**
     * The event's default component, or the first one if none is marked default.
     */
    fun startDefaultComponent() {
        (items.firstOrNull { it.component.isDefault } ?: items.firstOrNull())
            ?.let { listener(it.component, null) }
    }

    fun startEventInfoComponent() {
        items.firstOrNull { it.component.componentType == "EventInfoComponent" }
            ?.let { listener(it.component, null) }
    }

    fun startComponentWithDeepLink(deepLink: String) {
        val componentId = DeepLinkHelper.Event.getComponentId(deepLink)
        items.firstOrNull { it.component.id == componentId }
            ?.let { listener(it.component, deepLink) }
    }

    /**
     * Opens the link in the event's default agenda (or its first agenda).
     */
    fun startDefaultAgendaWithDeepLink(deepLink: String) {
        val agendas = items.filter { it.component.componentType == "AgendaComponent" }
        (agendas.firstOrNull { it.component.isDefault } ?: agendas.firstOrNull())
            ?.let { listener(it.component, deepLink) }
    }
}
