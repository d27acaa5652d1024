package com.quaderel.domain.partners.factories

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.partners.model.PartnersCategoryDomainModel
import com.quaderel.domain.repository.storage.PartnerRepository
import io.reactivex.Observable

/**
 * Streams the stored partner categories of one component.
 */
class PartnerSettings(
    schedulersFacade: SchedulersFacade,
    private val _partnerRepository: PartnerRepository
) : ObservableUseCase<Int, List<PartnersCategoryDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(argument: Int): Observable<List<PartnersCategoryDomainModel>> =
        _partnerRepository.observePartnersCategories(argument).subscribeOnIO()
}
