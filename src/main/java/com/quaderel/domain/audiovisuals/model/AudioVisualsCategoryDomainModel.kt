/*
 * A named category within a component, holding its audio-visual items.
 */
package com.quaderel.domain.audiovisuals.model

data class AudioVisualsCategoryDomainModel(
    val id: Int,
    val componentId: Int,
    val name: String,
    val audioVisuals: List<AudioVisualDomainModel>
)
