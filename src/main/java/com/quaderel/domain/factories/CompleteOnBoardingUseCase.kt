/*
 * Marks the first launch as done in storage through a Single whose value is whatever
 * setFirstAppLaunched returns.
 */
package com.quaderel.domain.factories

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCaseArgumentless
import com.quaderel.domain.repository.storage.StorageRepository
import io.reactivex.Single

/**
 * Records that the first launch is over.
 */
class CompleteOnBoardingUseCase(
    schedulersFacade: SchedulersFacade,
    private val _storageRepository: StorageRepository
) : SingleUseCaseArgumentless<Boolean>(schedulersFacade.io(), schedulersFacade.main()) {

    /**
     * fromCallable defers the storage write until subscription and turns a thrown exception into
     * an error signal.
     */
    override fun execute(): Single<Boolean> =
        Single.fromCallable { _storageRepository.setFirstAppLaunched() }.subscribeOnIO()
}
