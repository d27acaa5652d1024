/*
 * Triggers a speakers load for a component and returns the repository's Boolean unchanged.
 * LoadSpeakerListUseCase performs the same call with the same argument type.
 */
package com.quaderel.domain.speakers.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.repository.storage.SpeakersRepository
import io.reactivex.Single

/**
 * Loads the speakers of one speaker component into storage, as the component loading step.
 */
class LoadSpeakersUseCase(
    private val _speakersRepository: SpeakersRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<ComponentDomainModel, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The order is eventId, then the component's id. Both are Ints, so a swap would compile and
     * load the wrong component.
     */
    override fun execute(argument: ComponentDomainModel): Single<Boolean> =
        _speakersRepository.loadSpeakers(argument.eventId, argument.id).subscribeOnIO()
}
