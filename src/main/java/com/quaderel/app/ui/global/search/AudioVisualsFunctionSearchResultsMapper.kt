/*
 * Maps audio-visual domain models to search results through UIMapper.toAudioVisualsSearchResult,
 * the same call AudioVisualsSearchResultsMapper makes.
 */
package com.quaderel.app.ui.global.search

import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.audiovisuals.model.AudioVisualDomainModel

class AudioVisualsFunctionSearchResultsMapper(
    private val uiMapper: UIMapper
) : (List<AudioVisualDomainModel>) -> List<SearchResult> {

    /**
     * Implementing the function type lets callers pass this object where a list-to-results lambda
     * is expected, and this method just forwards the list.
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
