/*
 * Observable use case giving every stored partner of one component from the partner repository.
 */
package com.quaderel.domain.partners.factories

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.partners.model.PartnerDomainModel
import com.quaderel.domain.repository.storage.PartnerRepository
import io.reactivex.Observable

/**
 * Streams all stored partners of one component.
 */
class PartnerSummary(
    schedulersFacade: SchedulersFacade,
    private val _partnerRepository: PartnerRepository
) : ObservableUseCase<Int, List<PartnerDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The Int argument goes unchanged to observePartners; each emission is a whole list, and only
     * subscribeOnIO is added.
     */
    override fun execute(argument: Int): Observable<List<PartnerDomainModel>> =
        _partnerRepository.observePartners(argument).subscribeOnIO()
}
