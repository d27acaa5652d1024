/*
 * Loads one speaker for the event id held in storage and emits the repository's Boolean result.
 * The stored id is read inside fromCallable, so it is fetched at subscription time rather than
 * when execute is called. flatMap then passes it to loadSpeaker together with the argument's
 * speaker id.
 */
package com.quaderel.domain.speakers.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.SpeakersRepository
import com.quaderel.domain.repository.storage.StorageRepository
import com.quaderel.domain.speakers.usecase.body.LoadSpeakerDomainBody
import io.reactivex.Single

class LoadSpeakerUseCase(
    private val _speakersRepository: SpeakersRepository,
    schedulersFacade: SchedulersFacade,
    private val _storageRepository: StorageRepository,
) : SingleUseCase<LoadSpeakerDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main(),
) {

    override fun execute(argument: LoadSpeakerDomainBody): Single<Boolean> {

        val single = Single
            .fromCallable {
                // A null stored event id makes !! throw, and fromCallable turns that into an error
                // of the returned Single.
                _storageRepository.getCurrentEventId()!!
            }.flatMap { eventId ->
                _speakersRepository
                    .loadSpeaker(eventId, argument.speakerId)
            }

        return single.subscribeOnIO()
    }
}
