package com.quaderel.domain.interactivemaps.params

/** The map whose interactive map component is asked for. */
data class GetInteractiveMapComponentParams(val componentId: Int)
