/*
 * Looks up the logged-in user's id from storage, then has the sessions repository assign that
 * user's unassigned session attendances. It emits true once the returned Completable finishes. Any
 * error from either step ends the Single with that error.
 */
package com.quaderel.domain.agenda.assembly

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCaseArgumentless
import com.quaderel.domain.repository.storage.SessionsRepository
import com.quaderel.domain.repository.storage.StorageRepository
import io.reactivex.Single

class AssignUnassignedSessionsAttendancesUseCase(
    private val _storageRepository: StorageRepository,
    private val _sessionsRepository: SessionsRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCaseArgumentless<Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(): Single<Boolean> {
        // fromCallable defers the user-id lookup until subscription, so it runs on the subscribing
        // scheduler.
        val asyncOperation = Single.fromCallable {
            _storageRepository.getCurrentLoggedInUserId()
        }.flatMap { userId ->
            Single.fromCallable {
                // The repository call returns a Completable, and toSingleDefault turns its
                // completion into true.
                _sessionsRepository.assignUnassignedSessionsAttendances(userId)
            }.flatMap { it.toSingleDefault(true) }
        }
        return asyncOperation.subscribeOnIO()
    }

}
