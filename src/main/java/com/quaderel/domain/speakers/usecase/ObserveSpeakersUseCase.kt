package com.quaderel.domain.speakers.usecase

import com.quaderel.domain.speakers.SpeakerDomainModel
import io.reactivex.Observable

/**
 * The speakers list's name for streaming the stored speakers of one component.
 */
interface ObserveSpeakersUseCase {
    fun execute(argument: Int): Observable<List<SpeakerDomainModel>>
}
