/*
 * Exposes BannerRepository's stream of stored banners for one component as both an
 * ObservableUseCase and an ObserveBannerUseCase.
 */
package com.quaderel.domain.banner.usecase

import com.quaderel.domain.banner.body.ObserveBannersFromComponentDomainBody
import com.quaderel.domain.banner.model.BannerDomainModel
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.repository.storage.BannerRepository
import io.reactivex.Observable

/**
 * Streams the stored banners of one component.
 */
class ConfigRepository(
    private val _bannerRepository: BannerRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCase<ObserveBannersFromComponentDomainBody, List<BannerDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
), ObserveBannerUseCase {

    /**
     * One execute override fits both supertypes because their signatures match. It adds
     * subscribeOnIO() but not observeOnMain(). ObserveBannersFromComponentUseCase is an alias of
     * this class.
     */
    override fun execute(argument: ObserveBannersFromComponentDomainBody): Observable<List<BannerDomainModel>> =
        _bannerRepository.observeBannersFromComponent(argument).subscribeOnIO()
}
