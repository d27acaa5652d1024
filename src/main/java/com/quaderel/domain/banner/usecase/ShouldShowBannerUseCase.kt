/*
 * Decides whether a banner should be shown for an event by keeping a per-event call counter in
 * banner preferences. Each call runs on the io scheduler via subscribeOnIO. Below the argument's
 * frequency, the call bumps the counter and emits false. At or above it, the call fetches the
 * event's banners, resets the counter to 1, and emits whether any exist.
 */
package com.quaderel.domain.banner.usecase

import com.quaderel.domain.banner.body.GetBannersFromEventDomainBody
import com.quaderel.domain.banner.body.ShouldShowBannerDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.pref.BannerSharedPreferencesRepository
import com.quaderel.domain.repository.storage.BannerRepository
import com.quaderel.domain.repository.storage.StorageRepository
import io.reactivex.Single

class ShouldShowBannerUseCase(
    private val _storageRepository: StorageRepository,
    private val _bannerRepository: BannerRepository,
    private val _bannerSharedPreferencesRepository: BannerSharedPreferencesRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<ShouldShowBannerDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(argument: ShouldShowBannerDomainBody): Single<Boolean> {
        return Single.just(argument)
            .flatMap { body: ShouldShowBannerDomainBody ->
                if (_storageRepository.getCurrentEventId() == null) {
                    // With no current event id this emits false and leaves the counter untouched.
                    Single.just(false)
                } else {
                    val bannerCurrentCounter =
                        _bannerSharedPreferencesRepository.getCurrentBannerCounterForEvent(body.eventId)
                    // Example with bannerFrequency 3: counter 1 is stored as 2 and gives false,
                    // and 2 becomes 3. At 3 the banners are fetched and the counter goes back to
                    // 1.
                    if (bannerCurrentCounter >= body.bannerFrequency) {
                        // Counter reached: reset it and show the banner only if the event has any
                        _bannerRepository.getBannersFromEvent(
                            domainBody = GetBannersFromEventDomainBody(body.eventId)
                        )
                            .map { list ->
                                _bannerSharedPreferencesRepository
                                    .setCurrentBannerCounterForEvent(
                                        body.eventId,
                                        1
                                    )
                                // The reset runs only after the fetch emits, so a failed fetch
                                // keeps the counter. An empty list still resets it and yields
                                // false.
                                list.isNotEmpty()
                            }
                    } else {
                        // This write runs synchronously inside flatMap, before the false value is
                        // emitted.
                        _bannerSharedPreferencesRepository
                            .setCurrentBannerCounterForEvent(
                                body.eventId,
                                bannerCurrentCounter + 1
                            )
                        Single.just(false)
                    }
                }
            }.subscribeOnIO()
    }
}
