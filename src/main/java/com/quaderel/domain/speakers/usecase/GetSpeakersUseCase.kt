/*
 * Exposes the speakers repository's observeSpeakers stream both as an observable use case and as
 * ObserveSpeakersUseCase, so callers can depend on the interface alone.
 */
package com.quaderel.domain.speakers.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.repository.storage.SpeakersRepository
import com.quaderel.domain.speakers.SpeakerDomainModel
import io.reactivex.Observable

/**
 * Streams the stored speakers of one component.
 */
class GetSpeakersUseCase(
    private val _speakersRepository: SpeakersRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCase<Int, List<SpeakerDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
), ObserveSpeakersUseCase {

    /**
     * The Int is the component id, and each list the repository emits is passed through unchanged.
     */
    override fun execute(argument: Int): Observable<List<SpeakerDomainModel>> =
        _speakersRepository.observeSpeakers(argument).subscribeOnIO()
}
