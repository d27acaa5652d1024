/*
 * Asks BannerRepository to load a component's banners and emits its Boolean result. The join
 * screen refers to this class as LoadBannersUseCase.
 */
package com.quaderel.domain.banner.usecase

import com.quaderel.domain.banner.body.LoadBannersDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.BannerRepository
import io.reactivex.Single

/**
 * Loads the banners of one banner component into storage.
 */
class EntryCache(
    private val _bannerRepository: BannerRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<LoadBannersDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The body goes to the repository unchanged, with only subscribeOnIO() added.
     */
    override fun execute(argument: LoadBannersDomainBody): Single<Boolean> =
        _bannerRepository.loadBanners(argument).subscribeOnIO()
}
