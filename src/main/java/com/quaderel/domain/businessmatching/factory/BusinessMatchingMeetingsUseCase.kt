/*
 * Asks the REST repository to join a meeting's video call and yields the Boolean result as a
 * Single.
 */
package com.quaderel.domain.businessmatching.factory

import com.quaderel.domain.businessmatching.body.JoinBusinessMatchingVideoCallDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.rest.RestDomainRepository
import io.reactivex.Single

/**
 * Joins the video call of a meeting.
 */
class BusinessMatchingMeetingsUseCase(
    private val _restDomainRepository: RestDomainRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<JoinBusinessMatchingVideoCallDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * JoinBusinessMatchingVideoCallUseCase makes the same call but also adds observeOnMain. This
     * one applies only subscribeOnIO.
     */
    override fun execute(argument: JoinBusinessMatchingVideoCallDomainBody): Single<Boolean> =
        _restDomainRepository.joinBusinessMatchingVideoCall(argument).subscribeOnIO()
}
