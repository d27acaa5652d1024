/*
 * Wraps the partner repository's search over locally stored partners as a single-result use case.
 */
package com.quaderel.domain.partners.factories

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.partners.model.PartnerDomainModel
import com.quaderel.domain.repository.storage.PartnerRepository
import io.reactivex.Single

/**
 * Searches the stored partners of a component (first) by a phrase (second).
 */
class PartnerSearch(
    schedulersFacade: SchedulersFacade,
    private val _partnerRepository: PartnerRepository
) : SingleUseCase<Pair<Int, String>, List<PartnerDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The Pair's component id and phrase go unchanged to searchPartners; the result is one list,
     * and only subscribeOnIO is added.
     */
    override fun execute(argument: Pair<Int, String>): Single<List<PartnerDomainModel>> =
        _partnerRepository.searchPartners(argument.first, argument.second).subscribeOnIO()
}
