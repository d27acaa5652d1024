package com.quaderel.domain.event.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCaseArgumentless
import com.quaderel.domain.repository.storage.StorageRepository
import io.reactivex.Single

class ClearCurrentEventUseCase(
    facade: SchedulersFacade,
    private val storageRepository: StorageRepository
) : SingleUseCaseArgumentless<Boolean>(facade.mainScheduler, facade.subscribeScheduler) {

    fun execute(): Single<Boolean> {
        // fromCallable defers clearing until subscription; the Boolean returned by
        // clearCurrentEvent is emitted as the result.
        return subscribeOnIO(Single.fromCallable { storageRepository.clearCurrentEvent() })
    }

}
