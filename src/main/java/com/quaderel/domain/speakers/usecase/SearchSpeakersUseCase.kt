/*
 * Runs a speaker search on the repository as a single-result use case. The Pair bundles the two
 * inputs because the use case takes a single argument.
 */
package com.quaderel.domain.speakers.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.SpeakersRepository
import com.quaderel.domain.speakers.SpeakerDomainModel
import io.reactivex.Single

/**
 * Searches the stored speakers of a component (first) by a phrase (second).
 */
class SearchSpeakersUseCase(
    private val _speakersRepository: SpeakersRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<Pair<Int, String>, List<SpeakerDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * first and second are passed by position. SpeakerRepository.search makes the same repository
     * call without subscribeOnIO.
     */
    override fun execute(argument: Pair<Int, String>): Single<List<SpeakerDomainModel>> =
        _speakersRepository.searchSpeakers(argument.first, argument.second).subscribeOnIO()
}
