package com.quaderel.domain.factories

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCaseArgumentless
import com.quaderel.domain.repository.storage.StorageRepository
import io.reactivex.Single

/**
 * True while the app has not been through its first launch, when the side menu is shown open.
 */
class LaunchOnBoardingUseCase(
    schedulersFacade: SchedulersFacade,
    private val _storageRepository: StorageRepository
) : SingleUseCaseArgumentless<Boolean>(schedulersFacade.io(), schedulersFacade.main()) {

    override fun execute(): Single<Boolean> =
        Single.fromCallable { _storageRepository.isFirstAppLaunch() }.subscribeOnIO()
}
