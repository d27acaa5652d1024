package com.quaderel.domain.interactivemaps.model

import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel

data class InteractiveMapLocationDomainModel(
    val id: Int,
    val interactiveMapId: Int,
    val name: String,
    val type: String,
    val isTransparent: Boolean,
    val exhibitors: List<ExhibitorDomainModel>
)
