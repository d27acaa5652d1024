package com.quaderel.domain.speakers.usecase

import com.quaderel.domain.speakers.SpeakerDomainModel
import io.reactivex.Observable

/**
 * The speaker profile's name for streaming one stored speaker.
 */
interface GetSpeakerUseCase {
    fun execute(argument: Int): Observable<SpeakerDomainModel>
}
