/*
 * Streams the speakers of the agenda session whose id is the argument. The speakers repository
 * reads them from storage, subscribed on the IO scheduler the base class receives.
 */
package com.quaderel.domain.agenda

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.repository.storage.SpeakersRepository
import com.quaderel.domain.speakers.SpeakerDomainModel
import io.reactivex.Observable

/**
 * Streams the speakers of one agenda session.
 */
class AgendaScheduleUseCase(
    private val _speakersRepository: SpeakersRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCase<Int, List<SpeakerDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(argument: Int): Observable<List<SpeakerDomainModel>> =
        _speakersRepository.observeSpeakersOfSession(argument).subscribeOnIO()
}
