/*
 * Clears the stored current event through the storage repository inside fromCallable, so the call
 * waits until subscription and its return value becomes the Single's Boolean.
 */
package com.quaderel.domain.event.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCaseArgumentless
import com.quaderel.domain.repository.storage.StorageRepository
import io.reactivex.Single

class ClearCurrentEventUseCase(
    facade: SchedulersFacade,
    private val storageRepository: StorageRepository
) : SingleUseCaseArgumentless<Boolean>(facade.io(), facade.main()) {

    override fun execute(): Single<Boolean> {
        return (Single.fromCallable { storageRepository.clearCurrentEvent() }).subscribeOnIO()
    }

}
