/*
 * Wires the event-components use case for dependency injection. create() passes seventeen
 * providers straight to the constructor, which only stores them, and every newInstance() or get()
 * call then pulls a value from each provider and hands them all to a new
 * LoadEventComponentsUseCase. The factory keeps no state beyond its final provider references and
 * caches nothing, so whether the underlying dependencies are shared or rebuilt is decided by the
 * providers passed in. Because the same dependency list appears in create(), the constructor, the
 * fields and newInstance(), those four must change together and keep one order.
 */
package com.quaderel.domain.component.usecase;

import com.quaderel.domain.agenda.factory.detail.AgendaDetailUseCase;
import com.quaderel.domain.audiovisuals.AudioVisualsUseCase;
import com.quaderel.domain.banner.usecase.EntryCache;
import com.quaderel.domain.businessmatching.factory.LoadBusinessMatching;
import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.exhibitors.factories.ExhibitorDetails;
import com.quaderel.domain.feedwall.usecase.LoadFeedWallUseCase;
import com.quaderel.domain.partners.factories.PartnerDetails;
import com.quaderel.domain.quiz.factories.LoadQuizzesUseCase;
import com.quaderel.domain.resources.ResourceCategory;
import com.quaderel.domain.schedule.usecase.LoadScheduleUseCase;
import com.quaderel.domain.scheduledata.usecase.LoadScheduleDataUseCase;
import com.quaderel.domain.socialmedia.LoadSocialMediaChannelsUseCase;
import com.quaderel.domain.socialmedia.LoadSocialMediaNewsUseCase;
import com.quaderel.domain.speakers.usecase.LoadSpeakersUseCase;
import com.quaderel.domain.venues.factory.VenueDetails;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies LoadEventComponentsUseCase from the schedulers facade plus sixteen other use cases. Two of them,
 * CheckIfComponentDataIsLoadedUseCase and EntryCache, are the types built by UseCasesFactory and
 * EntryCacheFactory. Raw Factory, so get() returns Object.
 */
public final class ScheduleUseCaseFactory implements Factory {
    /**
     * Read first on every build, so a failure here stops the build before any use-case provider is
     * touched.
     */
    private final Provider<SchedulersFacade> schedulersFacadeProvider;
    /**
     * When the provider passed here is a UseCasesFactory, each build here also runs one
     * CheckIfComponentDataIsLoadedUseCase build, which reads that factory's fifteen providers.
     */
    private final Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCaseProvider;
    private final Provider<AgendaDetailUseCase> agendaDetailUseCaseProvider;
    private final Provider<LoadSpeakersUseCase> loadSpeakersUseCaseProvider;
    private final Provider<AudioVisualsUseCase> audioVisualsUseCaseProvider;
    private final Provider<LoadSocialMediaChannelsUseCase> loadSocialMediaChannelsUseCaseProvider;
    private final Provider<LoadSocialMediaNewsUseCase> loadSocialMediaNewsUseCaseProvider;
    /**
     * When the provider passed here is an EntryCacheFactory, each read builds a fresh EntryCache,
     * which reads a BannerRepository provider and a SchedulersFacade provider. With both factories
     * passed in directly, one LoadEventComponentsUseCase costs 17 reads here, plus 15 in
     * UseCasesFactory, plus 2 in EntryCacheFactory, for 34 provider calls. If the same
     * SchedulersFacade provider is given to all three, it is read three times.
     */
    private final Provider<EntryCache> entryCacheProvider;
    private final Provider<LoadScheduleUseCase> loadScheduleUseCaseProvider;
    private final Provider<LoadQuizzesUseCase> loadQuizzesUseCaseProvider;
    private final Provider<LoadScheduleDataUseCase> loadScheduleDataUseCaseProvider;
    private final Provider<LoadFeedWallUseCase> loadFeedWallUseCaseProvider;
    private final Provider<PartnerDetails> partnerDetailsProvider;
    private final Provider<ExhibitorDetails> exhibitorDetailsProvider;
    private final Provider<ResourceCategory> resourceCategoryProvider;
    private final Provider<VenueDetails> venueDetailsProvider;
    private final Provider<LoadBusinessMatching> loadBusinessMatchingProvider;

    /**
     * Delegates to newInstance(), so it too builds a fresh LoadEventComponentsUseCase and repeats every
     * provider lookup on each call.
     */
    @Override
    public Object get() {
        return newInstance();
    }

    /**
     * Stores the seventeen providers exactly as given and reads none of them, so building the
     * factory has no effect on its dependencies. A null argument is not caught here. It only shows
     * up as a NullPointerException when newInstance() reaches that provider, after the ones to its
     * left have been read.
     */
    public ScheduleUseCaseFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCaseProvider, Provider<AgendaDetailUseCase> agendaDetailUseCaseProvider, Provider<LoadSpeakersUseCase> loadSpeakersUseCaseProvider, Provider<AudioVisualsUseCase> audioVisualsUseCaseProvider, Provider<LoadSocialMediaChannelsUseCase> loadSocialMediaChannelsUseCaseProvider, Provider<LoadSocialMediaNewsUseCase> loadSocialMediaNewsUseCaseProvider, Provider<EntryCache> entryCacheProvider, Provider<LoadScheduleUseCase> loadScheduleUseCaseProvider, Provider<LoadQuizzesUseCase> loadQuizzesUseCaseProvider, Provider<LoadScheduleDataUseCase> loadScheduleDataUseCaseProvider, Provider<LoadFeedWallUseCase> loadFeedWallUseCaseProvider, Provider<PartnerDetails> partnerDetailsProvider, Provider<ExhibitorDetails> exhibitorDetailsProvider, Provider<ResourceCategory> resourceCategoryProvider, Provider<VenueDetails> venueDetailsProvider, Provider<LoadBusinessMatching> loadBusinessMatchingProvider) {
        this.schedulersFacadeProvider = schedulersFacadeProvider;
        this.checkIfComponentDataIsLoadedUseCaseProvider = checkIfComponentDataIsLoadedUseCaseProvider;
        this.agendaDetailUseCaseProvider = agendaDetailUseCaseProvider;
        this.loadSpeakersUseCaseProvider = loadSpeakersUseCaseProvider;
        this.audioVisualsUseCaseProvider = audioVisualsUseCaseProvider;
        this.loadSocialMediaChannelsUseCaseProvider = loadSocialMediaChannelsUseCaseProvider;
        this.loadSocialMediaNewsUseCaseProvider = loadSocialMediaNewsUseCaseProvider;
        this.entryCacheProvider = entryCacheProvider;
        this.loadScheduleUseCaseProvider = loadScheduleUseCaseProvider;
        this.loadQuizzesUseCaseProvider = loadQuizzesUseCaseProvider;
        this.loadScheduleDataUseCaseProvider = loadScheduleDataUseCaseProvider;
        this.loadFeedWallUseCaseProvider = loadFeedWallUseCaseProvider;
        this.partnerDetailsProvider = partnerDetailsProvider;
        this.exhibitorDetailsProvider = exhibitorDetailsProvider;
        this.resourceCategoryProvider = resourceCategoryProvider;
        this.venueDetailsProvider = venueDetailsProvider;
        this.loadBusinessMatchingProvider = loadBusinessMatchingProvider;
    }

    /**
     * Every call reads all seventeen providers in argument order and returns a new
     * LoadEventComponentsUseCase. If one provider throws, those to its left have already been called and no
     * instance is returned. The order must match the LoadEventComponentsUseCase constructor; entryCache sits
     * eighth, between the social media news use case and LoadScheduleUseCase. If
     * IndexUseCaseFactory is given this factory as its provider, each
     * LoadDefaultComponentUseCase it builds triggers one full build here.
     */
    public LoadEventComponentsUseCase newInstance() {
        return new LoadEventComponentsUseCase(this.schedulersFacadeProvider.get(), this.checkIfComponentDataIsLoadedUseCaseProvider.get(), this.agendaDetailUseCaseProvider.get(), this.loadSpeakersUseCaseProvider.get(), this.audioVisualsUseCaseProvider.get(), this.loadSocialMediaChannelsUseCaseProvider.get(), this.loadSocialMediaNewsUseCaseProvider.get(), this.entryCacheProvider.get(), this.loadScheduleUseCaseProvider.get(), this.loadQuizzesUseCaseProvider.get(), this.loadScheduleDataUseCaseProvider.get(), this.loadFeedWallUseCaseProvider.get(), this.partnerDetailsProvider.get(), this.exhibitorDetailsProvider.get(), this.resourceCategoryProvider.get(), this.venueDetailsProvider.get(), this.loadBusinessMatchingProvider.get());
    }

    /**
     * Passes every argument to the constructor unchanged and in the same position. Each parameter
     * has a distinct Provider type argument, so two swapped arguments fail to compile rather than
     * mixing dependencies. When adding a dependency, extend this method, the constructor, the
     * field list and the newInstance() call together, in one order.
     */
    public static ScheduleUseCaseFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCaseProvider, Provider<AgendaDetailUseCase> agendaDetailUseCaseProvider, Provider<LoadSpeakersUseCase> loadSpeakersUseCaseProvider, Provider<AudioVisualsUseCase> audioVisualsUseCaseProvider, Provider<LoadSocialMediaChannelsUseCase> loadSocialMediaChannelsUseCaseProvider, Provider<LoadSocialMediaNewsUseCase> loadSocialMediaNewsUseCaseProvider, Provider<EntryCache> entryCacheProvider, Provider<LoadScheduleUseCase> loadScheduleUseCaseProvider, Provider<LoadQuizzesUseCase> loadQuizzesUseCaseProvider, Provider<LoadScheduleDataUseCase> loadScheduleDataUseCaseProvider, Provider<LoadFeedWallUseCase> loadFeedWallUseCaseProvider, Provider<PartnerDetails> partnerDetailsProvider, Provider<ExhibitorDetails> exhibitorDetailsProvider, Provider<ResourceCategory> resourceCategoryProvider, Provider<VenueDetails> venueDetailsProvider, Provider<LoadBusinessMatching> loadBusinessMatchingProvider) {
        return new ScheduleUseCaseFactory(schedulersFacadeProvider, checkIfComponentDataIsLoadedUseCaseProvider, agendaDetailUseCaseProvider, loadSpeakersUseCaseProvider, audioVisualsUseCaseProvider, loadSocialMediaChannelsUseCaseProvider, loadSocialMediaNewsUseCaseProvider, entryCacheProvider, loadScheduleUseCaseProvider, loadQuizzesUseCaseProvider, loadScheduleDataUseCaseProvider, loadFeedWallUseCaseProvider, partnerDetailsProvider, exhibitorDetailsProvider, resourceCategoryProvider, venueDetailsProvider, loadBusinessMatchingProvider);
    }
}
