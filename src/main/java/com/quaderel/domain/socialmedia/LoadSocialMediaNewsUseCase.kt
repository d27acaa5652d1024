/*
 * Fetches news through the social media repository and returns paging metadata rather than posts,
 * as a single-result use case on the facade's schedulers.
 */
package com.quaderel.domain.socialmedia

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.SocialMediaRepository
import io.reactivex.Single

class LoadSocialMediaNewsUseCase(
    private val _socialMediaRepository: SocialMediaRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<GetSocialMediaNewsDomainBody, SocialMediaNewsMetaDomainModel>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The returned lastDate can be passed back as the body's timestamp for the next call.
     */
    override fun execute(argument: GetSocialMediaNewsDomainBody): Single<SocialMediaNewsMetaDomainModel> =
        _socialMediaRepository.loadSocialMediaNews(argument).subscribeOnIO()
}
