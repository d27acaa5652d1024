package com.quaderel.domain.speakers.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.repository.storage.SpeakersRepository
import com.quaderel.domain.speakers.SpeakerDomainModel
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Streams one stored speaker.
 */
class SpeakerRepository(
    private val _speakersRepository: SpeakersRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCase<Int, SpeakerDomainModel>(
    schedulersFacade.io(),
    schedulersFacade.main()
), GetSpeakerUseCase {

    override fun execute(argument: Int): Observable<SpeakerDomainModel> =
        _speakersRepository.observeSpeaker(argument).subscribeOnIO()

    /**
     * Searches the stored speakers of a component by a phrase, for the search screen; the caller
     * picks the schedulers.
     */
    fun search(componentId: Int, phrase: String): Single<List<SpeakerDomainModel>> =
        _speakersRepository.searchSpeakers(componentId, phrase)
}
