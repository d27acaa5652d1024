/*
 * Assembles a CheckIfComponentDataIsLoadedUseCase from a SchedulersFacade and fourteen storage
 * repositories. create() and the constructor only keep the fifteen providers, while newInstance(),
 * and the raw get() that forwards to it, fetch from all of them and build a new instance each
 * time. The result can feed the CheckIfComponentDataIsLoadedUseCase provider of
 * ScheduleUseCaseFactory. In that case every LoadEventComponentsUseCase built there costs one full
 * build here.
 */
package com.quaderel.domain.component.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.AudioVisualRepository;
import com.quaderel.domain.repository.storage.BannerRepository;
import com.quaderel.domain.repository.storage.BusinessMatchingRepository;
import com.quaderel.domain.repository.storage.ExhibitorsRepository;
import com.quaderel.domain.repository.storage.FeedWallRepository;
import com.quaderel.domain.repository.storage.InteractiveMapRepository;
import com.quaderel.domain.repository.storage.PartnerRepository;
import com.quaderel.domain.repository.storage.PhotoBoothRepository;
import com.quaderel.domain.repository.storage.QuizRepository;
import com.quaderel.domain.repository.storage.ResourcesRepository;
import com.quaderel.domain.repository.storage.SessionsRepository;
import com.quaderel.domain.repository.storage.SocialMediaRepository;
import com.quaderel.domain.repository.storage.SpeakersRepository;
import com.quaderel.domain.repository.storage.VenuesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCasesFactory implements Factory {
    /**
     * The only dependency here that is not a repository, and it is passed first, as in the other
     * component use-case factories.
     */
    private final Provider<SchedulersFacade> schedulersFacadeProvider;
    private final Provider<SessionsRepository> sessionsRepositoryProvider;
    private final Provider<SpeakersRepository> speakersRepositoryProvider;
    private final Provider<AudioVisualRepository> audioVisualRepositoryProvider;
    private final Provider<SocialMediaRepository> socialMediaRepositoryProvider;
    /**
     * Has the same BannerRepository type that the banner cache factories use. Whether they all get
     * the same object depends on the providers wired in, not on this class.
     */
    private final Provider<BannerRepository> bannerRepositoryProvider;
    private final Provider<InteractiveMapRepository> interactiveMapRepositoryProvider;
    private final Provider<QuizRepository> quizRepositoryProvider;
    private final Provider<PhotoBoothRepository> photoBoothRepositoryProvider;
    private final Provider<FeedWallRepository> feedWallRepositoryProvider;
    private final Provider<PartnerRepository> partnerRepositoryProvider;
    private final Provider<ResourcesRepository> resourcesRepositoryProvider;
    private final Provider<ExhibitorsRepository> exhibitorsRepositoryProvider;
    private final Provider<VenuesRepository> venuesRepositoryProvider;
    private final Provider<BusinessMatchingRepository> businessMatchingRepositoryProvider;

    /**
     * Returns an untyped Object because Factory is implemented raw. Typed callers should go
     * through newInstance(), which this method only forwards to.
     */
    @Override
    public Object get() {
        return newInstance();
    }

    /**
     * Only assigns the fields. No provider is read or null-checked until newInstance() runs, so a
     * null argument fails at build time, not here.
     */
    public UseCasesFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<SessionsRepository> sessionsRepositoryProvider, Provider<SpeakersRepository> speakersRepositoryProvider, Provider<AudioVisualRepository> audioVisualRepositoryProvider, Provider<SocialMediaRepository> socialMediaRepositoryProvider, Provider<BannerRepository> bannerRepositoryProvider, Provider<InteractiveMapRepository> interactiveMapRepositoryProvider, Provider<QuizRepository> quizRepositoryProvider, Provider<PhotoBoothRepository> photoBoothRepositoryProvider, Provider<FeedWallRepository> feedWallRepositoryProvider, Provider<PartnerRepository> partnerRepositoryProvider, Provider<ResourcesRepository> resourcesRepositoryProvider, Provider<ExhibitorsRepository> exhibitorsRepositoryProvider, Provider<VenuesRepository> venuesRepositoryProvider, Provider<BusinessMatchingRepository> businessMatchingRepositoryProvider) {
        this.schedulersFacadeProvider = schedulersFacadeProvider;
        this.sessionsRepositoryProvider = sessionsRepositoryProvider;
        this.speakersRepositoryProvider = speakersRepositoryProvider;
        this.audioVisualRepositoryProvider = audioVisualRepositoryProvider;
        this.socialMediaRepositoryProvider = socialMediaRepositoryProvider;
        this.bannerRepositoryProvider = bannerRepositoryProvider;
        this.interactiveMapRepositoryProvider = interactiveMapRepositoryProvider;
        this.quizRepositoryProvider = quizRepositoryProvider;
        this.photoBoothRepositoryProvider = photoBoothRepositoryProvider;
        this.feedWallRepositoryProvider = feedWallRepositoryProvider;
        this.partnerRepositoryProvider = partnerRepositoryProvider;
        this.resourcesRepositoryProvider = resourcesRepositoryProvider;
        this.exhibitorsRepositoryProvider = exhibitorsRepositoryProvider;
        this.venuesRepositoryProvider = venuesRepositoryProvider;
        this.businessMatchingRepositoryProvider = businessMatchingRepositoryProvider;
    }

    /**
     * Makes fifteen provider reads per call, left to right from schedulers to business matching,
     * following the CheckIfComponentDataIsLoadedUseCase constructor. For example, if the quiz
     * provider, the eighth argument, throws, seven reads have already happened and no instance is
     * produced.
     */
    public CheckIfComponentDataIsLoadedUseCase newInstance() {
        return new CheckIfComponentDataIsLoadedUseCase(this.schedulersFacadeProvider.get(), this.sessionsRepositoryProvider.get(), this.speakersRepositoryProvider.get(), this.audioVisualRepositoryProvider.get(), this.socialMediaRepositoryProvider.get(), this.bannerRepositoryProvider.get(), this.interactiveMapRepositoryProvider.get(), this.quizRepositoryProvider.get(), this.photoBoothRepositoryProvider.get(), this.feedWallRepositoryProvider.get(), this.partnerRepositoryProvider.get(), this.resourcesRepositoryProvider.get(), this.exhibitorsRepositoryProvider.get(), this.venuesRepositoryProvider.get(), this.businessMatchingRepositoryProvider.get());
    }

    /**
     * Forwards all fifteen providers to the constructor in the same order. Adding a repository
     * means editing this method, the constructor, the fields and newInstance() together.
     */
    public static UseCasesFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<SessionsRepository> sessionsRepositoryProvider, Provider<SpeakersRepository> speakersRepositoryProvider, Provider<AudioVisualRepository> audioVisualRepositoryProvider, Provider<SocialMediaRepository> socialMediaRepositoryProvider, Provider<BannerRepository> bannerRepositoryProvider, Provider<InteractiveMapRepository> interactiveMapRepositoryProvider, Provider<QuizRepository> quizRepositoryProvider, Provider<PhotoBoothRepository> photoBoothRepositoryProvider, Provider<FeedWallRepository> feedWallRepositoryProvider, Provider<PartnerRepository> partnerRepositoryProvider, Provider<ResourcesRepository> resourcesRepositoryProvider, Provider<ExhibitorsRepository> exhibitorsRepositoryProvider, Provider<VenuesRepository> venuesRepositoryProvider, Provider<BusinessMatchingRepository> businessMatchingRepositoryProvider) {
        return new UseCasesFactory(schedulersFacadeProvider, sessionsRepositoryProvider, speakersRepositoryProvider, audioVisualRepositoryProvider, socialMediaRepositoryProvider, bannerRepositoryProvider, interactiveMapRepositoryProvider, quizRepositoryProvider, photoBoothRepositoryProvider, feedWallRepositoryProvider, partnerRepositoryProvider, resourcesRepositoryProvider, exhibitorsRepositoryProvider, venuesRepositoryProvider, businessMatchingRepositoryProvider);
    }
}
