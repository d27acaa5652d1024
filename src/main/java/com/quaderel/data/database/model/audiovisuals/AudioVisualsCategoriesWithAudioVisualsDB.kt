package com.quaderel.data.database.model.audiovisuals

import com.quaderel.data.database.model.audiovisual.AudioVisual
import com.quaderel.data.database.model.audiovisualcategories.AudioVisualCategory

/**
 * A component's audio-visual categories and the items of all of them.
 */
data class AudioVisualsCategoriesWithAudioVisualsDB(
    val categoriesDB: List<AudioVisualCategory>,
    val audioVisualsDB: List<AudioVisual>
)
