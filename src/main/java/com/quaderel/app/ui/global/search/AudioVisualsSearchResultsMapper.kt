/*
 * Maps audio-visual domain models to search results by handing the whole list to a single UIMapper
 * call.
 */
package com.quaderel.app.ui.global.search

import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.audiovisuals.model.AudioVisualDomainModel

class AudioVisualsSearchResultsMapper(
    private val uiMapper: UIMapper
): (List<AudioVisualDomainModel>) -> List<SearchResult> {

    /**
     * Invoking the instance forwards to toAudioVisualsSearchResults, so both paths share one
     * conversion.
     */
    override fun invoke(
        audioVisuals: List<AudioVisualDomainModel>
    ): List<SearchResult> = toAudioVisualsSearchResults(audioVisuals)

    fun toAudioVisualsSearchResults(
        audioVisuals: List<AudioVisualDomainModel>
    ): List<SearchResult> {
        return uiMapper.toAudioVisualsSearchResult(audioVisuals)
    }

}
