/*
 * Hands the channels body to the social media repository and returns its Boolean Single, as a
 * single-result use case on the facade's IO and main schedulers.
 */
package com.quaderel.domain.socialmedia

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.SocialMediaRepository
import io.reactivex.Single

class LoadSocialMediaChannelsUseCase(
    private val _socialMediaRepository: SocialMediaRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<LoadSocialMediaChannelsDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The result passes through untouched.
     */
    override fun execute(argument: LoadSocialMediaChannelsDomainBody): Single<Boolean> =
        _socialMediaRepository.loadSocialMediaChannels(argument).subscribeOnIO()
}
