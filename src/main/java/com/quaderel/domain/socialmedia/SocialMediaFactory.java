/*
 * Supplies LoadSocialMediaChannelsUseCase objects as a dagger Factory. The social media repository
 * and scheduler facade providers are held unresolved. get() asks each for a value, repository
 * first, and wraps them in a new use case, so each call returns a distinct instance.
 */
package com.quaderel.domain.socialmedia;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SocialMediaRepository;

import javax.inject.Provider;

public final class SocialMediaFactory implements dagger.internal.Factory<LoadSocialMediaChannelsUseCase> {
    private final Provider<SocialMediaRepository> socialMediaRepository;

    private final Provider<SchedulersFacade> schedulerProvider;

    public SocialMediaFactory(Provider<SocialMediaRepository> socialMediaRepository, Provider<SchedulersFacade> schedulerProvider) {
        this.socialMediaRepository = socialMediaRepository;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public LoadSocialMediaChannelsUseCase get() {
        return new LoadSocialMediaChannelsUseCase(socialMediaRepository.get(), schedulerProvider.get());
    }

    /**
     * Same effect as the constructor; no provider is called here.
     */
    public static SocialMediaFactory create(Provider<SocialMediaRepository> socialMediaRepository, Provider<SchedulersFacade> schedulerProvider) {
        return new SocialMediaFactory(socialMediaRepository, schedulerProvider);
    }
}
