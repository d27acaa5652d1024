/*
 * Supplies SearchSpeakersUseCase objects as a dagger Factory. It keeps a speakers repository
 * provider and a scheduler facade provider. Both are asked for values only in get(), which passes
 * them to a newly created use case each time.
 */
package com.quaderel.domain.speakers.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SpeakersRepository;

import javax.inject.Provider;

public final class SpeakerSearchFactory implements dagger.internal.Factory<SearchSpeakersUseCase> {
    private final Provider<SpeakersRepository> speakersRepository;

    private final Provider<SchedulersFacade> schedulerProvider;

    public SpeakerSearchFactory(Provider<SpeakersRepository> speakersRepository, Provider<SchedulersFacade> schedulerProvider) {
        this.speakersRepository = speakersRepository;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public SearchSpeakersUseCase get() {
        return new SearchSpeakersUseCase(speakersRepository.get(), schedulerProvider.get());
    }

    /**
     * Same effect as the constructor; neither provider is called here.
     */
    public static SpeakerSearchFactory create(Provider<SpeakersRepository> speakersRepository, Provider<SchedulersFacade> schedulerProvider) {
        return new SpeakerSearchFactory(speakersRepository, schedulerProvider);
    }
}
