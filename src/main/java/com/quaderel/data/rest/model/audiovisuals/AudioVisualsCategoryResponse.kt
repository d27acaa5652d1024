/*
 * A named category, tied to a component id, that holds a list of AudioVisualResponse items.
 */
package com.quaderel.data.rest.model.audiovisuals

import com.google.gson.annotations.SerializedName

data class AudioVisualsCategoryResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("componentId") val componentId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("audioVisuals") val audioVisuals: List<AudioVisualResponse>
)
