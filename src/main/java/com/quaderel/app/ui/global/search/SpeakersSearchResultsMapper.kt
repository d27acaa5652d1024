/*
 * Converts speaker domain models into search results by passing the whole list to one UIMapper
 * call.
 */
package com.quaderel.app.ui.global.search

import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.speakers.SpeakerDomainModel

class SpeakersSearchResultsMapper(
    private val uiMapper: UIMapper
): (List<SpeakerDomainModel>) -> List<SearchResult> {

    /**
     * Lets callers use the mapper as a function; it only forwards to toSpeakersSearchResults.
     */
    override fun invoke(
        speakers: List<SpeakerDomainModel>
    ): List<SearchResult> = toSpeakersSearchResults(speakers)

    fun toSpeakersSearchResults(
        speakers: List<SpeakerDomainModel>
    ): List<SearchResult> {
        return uiMapper.toSpeakersSearchResult(speakers)
    }

}
