/*
 * One map of a component: its name, optional image, order value and the locations drawn on it.
 */
package com.quaderel.domain.interactivemaps.model

import com.quaderel.domain.attachment.AttachmentDomainModel

data class InteractiveMapDomainModel(
    val id: Int,
    val componentId: Int,
    val name: String,
    val image: AttachmentDomainModel?,
    val order: Int,
    val locations: List<InteractiveMapLocationDomainModel>
)
