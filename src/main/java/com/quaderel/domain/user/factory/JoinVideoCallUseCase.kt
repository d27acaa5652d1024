/*
 * Adds an overload to JoinVideoCallWithUserUseCase that takes a
 * CheckIfUserIsAttendingEventDomainBody and fills in the event id from StorageRepository.
 */
package com.quaderel.domain.user.factory

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.repository.rest.RestDomainRepository
import com.quaderel.domain.repository.storage.StorageRepository
import com.quaderel.domain.user.body.JoinVideoCallWithUserDomainBody
import com.quaderel.domain.user.params.CheckIfUserIsAttendingEventDomainBody
import io.reactivex.Single

/**
 * Joins a video call with a user of the current event, whose id comes from storage.
 */
class JoinVideoCallUseCase(
    restDomainRepository: RestDomainRepository,
    private val _storageRepository: StorageRepository,
    schedulersFacade: SchedulersFacade
) : JoinVideoCallWithUserUseCase(restDomainRepository, schedulersFacade) {

    /**
     * The event id is read at call time, before subscription; if getCurrentEventId gives null, 0
     * is sent, so stored event 12 and userId u become body (12, u).
     */
    fun execute(argument: CheckIfUserIsAttendingEventDomainBody): Single<Boolean> =
        execute(JoinVideoCallWithUserDomainBody(_storageRepository.getCurrentEventId() ?: 0, argument.userId))
}
