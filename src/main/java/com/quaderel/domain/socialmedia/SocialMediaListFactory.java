/*
 * Supplies ObserveSocialMediaChannelsUseCase objects as a dagger Factory. It stores providers for
 * the social media repository and the scheduler facade. Only get() resolves them, repository
 * before schedulers, and it hands both to a newly built use case, so repeated calls never return
 * the same object.
 */
package com.quaderel.domain.socialmedia;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SocialMediaRepository;

import javax.inject.Provider;

public final class SocialMediaListFactory implements dagger.internal.Factory<ObserveSocialMediaChannelsUseCase> {
    private final Provider<SocialMediaRepository> socialMediaRepository;

    private final Provider<SchedulersFacade> schedulerProvider;

    public SocialMediaListFactory(Provider<SocialMediaRepository> socialMediaRepository, Provider<SchedulersFacade> schedulerProvider) {
        this.socialMediaRepository = socialMediaRepository;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public ObserveSocialMediaChannelsUseCase get() {
        return new ObserveSocialMediaChannelsUseCase(socialMediaRepository.get(), schedulerProvider.get());
    }

    /**
     * Equivalent to calling the constructor; both providers stay unresolved.
     */
    public static SocialMediaListFactory create(Provider<SocialMediaRepository> socialMediaRepository, Provider<SchedulersFacade> schedulerProvider) {
        return new SocialMediaListFactory(socialMediaRepository, schedulerProvider);
    }
}
