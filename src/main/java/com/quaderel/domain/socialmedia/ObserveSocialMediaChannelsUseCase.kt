/*
 * Streams the channels list from the social media repository as an observable use case. It takes
 * the same body type as LoadSocialMediaChannelsUseCase, so one body can drive both the load and
 * the observation.
 */
package com.quaderel.domain.socialmedia

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.repository.storage.SocialMediaRepository
import io.reactivex.Observable

class ObserveSocialMediaChannelsUseCase(
    private val _socialMediaRepository: SocialMediaRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCase<LoadSocialMediaChannelsDomainBody, List<SocialMediaChannelDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The body is forwarded unchanged, and each emitted list is passed on as is.
     */
    override fun execute(argument: LoadSocialMediaChannelsDomainBody): Observable<List<SocialMediaChannelDomainModel>> =
        _socialMediaRepository.observeSocialMediaChannels(argument).subscribeOnIO()
}
