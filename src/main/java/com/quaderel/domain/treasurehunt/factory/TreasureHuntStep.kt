/*
 * Sends the event and treasure ids of a scanned code to the REST repository and emits the treasure
 * it returns, with subscribeOnIO and observeOnMain applied.
 */
package com.quaderel.domain.treasurehunt.factory

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.rest.RestDomainRepository
import com.quaderel.domain.treasurehunt.body.ValidateTreasureHuntQrCodeDomainBody
import com.quaderel.domain.treasurehunt.model.TreasureHuntTreasureDomainModel
import io.reactivex.Single

/**
 * Checks a scanned treasure code; emits the treasure found.
 */
class TreasureHuntStep(
    private val _restDomainRepository: RestDomainRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<ValidateTreasureHuntQrCodeDomainBody, TreasureHuntTreasureDomainModel>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * No validation happens here: the ids go to validateTreasureHuntQrCode as given, and its
     * result or error passes on to the subscriber.
     */
    override fun execute(argument: ValidateTreasureHuntQrCodeDomainBody): Single<TreasureHuntTreasureDomainModel> =
        _restDomainRepository.validateTreasureHuntQrCode(argument).subscribeOnIO().observeOnMain()
}
