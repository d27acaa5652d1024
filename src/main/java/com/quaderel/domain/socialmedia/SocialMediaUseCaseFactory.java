/*
 * Supplies LoadSocialMediaNewsUseCase objects as a dagger Factory. A social media repository
 * provider and a scheduler facade provider are kept as given. Each get() resolves them in that
 * order and constructs a new use case from the results, so no instance is reused between calls.
 */
package com.quaderel.domain.socialmedia;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SocialMediaRepository;

import javax.inject.Provider;

public final class SocialMediaUseCaseFactory implements dagger.internal.Factory<LoadSocialMediaNewsUseCase> {
    private final Provider<SocialMediaRepository> socialMediaRepository;

    private final Provider<SchedulersFacade> schedulerProvider;

    public SocialMediaUseCaseFactory(Provider<SocialMediaRepository> socialMediaRepository, Provider<SchedulersFacade> schedulerProvider) {
        this.socialMediaRepository = socialMediaRepository;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public LoadSocialMediaNewsUseCase get() {
        return new LoadSocialMediaNewsUseCase(socialMediaRepository.get(), schedulerProvider.get());
    }

    /**
     * Static creation path matching the constructor; it resolves neither provider.
     */
    public static SocialMediaUseCaseFactory create(Provider<SocialMediaRepository> socialMediaRepository, Provider<SchedulersFacade> schedulerProvider) {
        return new SocialMediaUseCaseFactory(socialMediaRepository, schedulerProvider);
    }
}
