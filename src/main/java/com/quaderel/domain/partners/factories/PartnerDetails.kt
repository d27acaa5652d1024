package com.quaderel.domain.partners.factories

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.repository.storage.PartnerRepository
import com.quaderel.domain.partners.model.PartnersCategoryDomainModel
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Loads the partners of one partner component into storage.
 */
class PartnerDetails(
    schedulersFacade: SchedulersFacade,
    private val _partnerRepository: PartnerRepository
) : SingleUseCase<ComponentDomainModel, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(argument: ComponentDomainModel): Single<Boolean> =
        _partnerRepository.loadPartners(argument.eventId, argument.id).subscribeOnIO()

    /**
     * Streams the stored partner categories of the component, with their partners, for its list;
     * the database runs the reads on its own executor.
     */
    fun observeCategories(componentId: Int): Observable<List<PartnersCategoryDomainModel>> =
        _partnerRepository.observePartnersCategories(componentId)
}
