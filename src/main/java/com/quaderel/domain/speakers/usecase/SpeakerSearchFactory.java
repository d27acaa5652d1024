package com.quaderel.domain.speakers.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SpeakersRepository;

import javax.inject.Provider;

/**
 * Builds a SearchSpeakersUseCase from the speakers repository and the schedulers. Every get()
 * returns a new instance.
 */
public final class SpeakerSearchFactory implements dagger.internal.Factory<SearchSpeakersUseCase> {
    private final Provider<SpeakersRepository> speakerService;

    private final Provider<SchedulersFacade> schedulerProvider;

    public SpeakerSearchFactory(Provider<SpeakersRepository> speakerService, Provider<SchedulersFacade> schedulerProvider) {
        this.speakerService = speakerService;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public SearchSpeakersUseCase get() {
        // Both providers are read here at call time, in constructor argument order.
        return new SearchSpeakersUseCase(speakerService.get(), schedulerProvider.get());
    }

    public static SpeakerSearchFactory create(Provider<SpeakersRepository> speakerService, Provider<SchedulersFacade> schedulerProvider) {
        return new SpeakerSearchFactory(speakerService, schedulerProvider);
    }
}
