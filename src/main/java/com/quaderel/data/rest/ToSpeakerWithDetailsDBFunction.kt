/*
 * Maps one speaker response to a SpeakerWithDetails. The class keeps no state but the
 * RestResponseMapper, and both invoke and map end in its toSpeakerWithDetailsDB call.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.speaker.SpeakerWithDetails
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.speakers.SpeakerResponse

class ToSpeakerWithDetailsDBFunction(
    private val mapper: RestResponseMapper
) : (SpeakerResponse) -> SpeakerWithDetails {

    override fun invoke(speakerResponse: SpeakerResponse): SpeakerWithDetails = map(speakerResponse)

    fun map(speakerResponse: SpeakerResponse): SpeakerWithDetails =
        mapper.toSpeakerWithDetailsDB(speakerResponse)
}
