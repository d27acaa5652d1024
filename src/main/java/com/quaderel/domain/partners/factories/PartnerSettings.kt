/*
 * Observable use case giving a partner's contact persons, as user models, from the partner
 * repository.
 */
package com.quaderel.domain.partners.factories

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.repository.storage.PartnerRepository
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Observable

/**
 * Streams the stored contact persons of one partner.
 */
class PartnerSettings(
    schedulersFacade: SchedulersFacade,
    private val _partnerRepository: PartnerRepository
) : ObservableUseCase<Int, List<UserDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The Int argument goes unchanged to observePartnerContactPersons; each emission is the whole
     * current list, and only subscribeOnIO is added.
     */
    override fun execute(argument: Int): Observable<List<UserDomainModel>> =
        _partnerRepository.observePartnerContactPersons(argument).subscribeOnIO()
}
