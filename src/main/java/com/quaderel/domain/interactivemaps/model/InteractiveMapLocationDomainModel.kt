package com.quaderel.domain.interactivemaps.model

import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel
import java.io.Serializable

data class InteractiveMapLocationDomainModel(
    val id: Int,
    val interactiveMapId: Int,
    val name: String,
    val type: String,
    val isTransparent: Boolean,
    val exhibitors: List<ExhibitorDomainModel>,
    val shapes: List<InteractiveMapShapeDomainModel> = emptyList()
) : Serializable {
    /** The id the map's component is looked up by (the stored maps are keyed by map id). */
    val componentId: Int get() = interactiveMapId
}
