package com.quaderel.domain.component.model

import java.io.Serializable

/**
 * One module of an event. componentType is the server's component name (see SUPPORTED_COMPONENTS);
 * additionalInfo is the component's own settings as the server sent them.
 */
data class ComponentDomainModel(
    val id: Int,
    val eventId: Int,
    val label: String,
    val componentType: String,
    val order: Int,
    val isDefault: Boolean,
    val isVisibleInApp: Boolean,
    val uuid: String,
    val componentIcon: ComponentIconDomainModel,
    val additionalInfo: String?
) : Serializable {
    val componentId: Int get() = id
    /** The component's label, as the menu and the screens' titles show it. */
    val title: String get() = label
    val name: String get() = label
}
