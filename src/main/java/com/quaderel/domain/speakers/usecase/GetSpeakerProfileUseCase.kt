package com.quaderel.domain.speakers.usecase

import com.quaderel.domain.agenda.AgendaSessionDomainModel
import io.reactivex.Single

/**
 * The speaker profile's name for reading a speaker's stored sessions, by the speaker's id as text.
 */
interface GetSpeakerProfileUseCase {
    fun execute(argument: String): Single<List<AgendaSessionDomainModel>>
}
