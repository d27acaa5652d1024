/*
 * Reads an event's stored banners once through BannerRepository, as a Single list rather than a
 * stream.
 */
package com.quaderel.domain.banner.usecase

import com.quaderel.domain.banner.body.GetBannersFromEventDomainBody
import com.quaderel.domain.banner.model.BannerDomainModel
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.BannerRepository
import io.reactivex.Single

/**
 * The stored banners of an event.
 */
class ProfileCache(
    private val _bannerRepository: BannerRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<GetBannersFromEventDomainBody, List<BannerDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Chains both subscribeOnIO() and observeOnMain(), unlike ConfigRepository's stream. The join
     * screen refers to this class as GetBannersFromEventUseCase.
     */
    override fun execute(argument: GetBannersFromEventDomainBody): Single<List<BannerDomainModel>> =
        _bannerRepository.getBannersFromEvent(argument).subscribeOnIO().observeOnMain()
}
