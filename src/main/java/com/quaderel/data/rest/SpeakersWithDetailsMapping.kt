package com.quaderel.data.rest

import com.quaderel.data.database.model.speaker.SpeakerWithDetails as SpeakerWithSpeakerDetailsDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.speakers.SpeakerResponse

/**
 * Maps [SpeakerResponse] by using [RestResponseMapper].
 *
 * @property mapper does the mapping.
 */
class SpeakersWithDetailsMapping(
    private val mapper: RestResponseMapper
) : (List<SpeakerResponse>) -> List<SpeakerWithSpeakerDetailsDB> {

    /**
     * Calling the instance as a function routes here, so it yields exactly what
     * mapSpeakersWithDetails returns for the same list.
     */
    override fun invoke(speakersResponse: List<SpeakerResponse>): List<SpeakerWithSpeakerDetailsDB> =
        mapSpeakersWithDetails(speakersResponse)

    /**
     * Maps [SpeakerResponse] into [SpeakerWithSpeakerDetailsDB].
     * @param speakersResponse contains the speakers.
     * @return a list of [SpeakerWithSpeakerDetailsDB].
     */
    fun mapSpeakersWithDetails(speakersResponse: List<SpeakerResponse>): List<SpeakerWithSpeakerDetailsDB> {
        // How an empty list or repeated speakers are handled is decided by the mapper, not here.
        return mapper.toSpeakersWithDetailsDB(speakersResponse)
    }
}
