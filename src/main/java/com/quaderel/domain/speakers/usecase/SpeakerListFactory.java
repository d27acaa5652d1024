/*
 * Supplies LoadSpeakerListUseCase objects as a dagger Factory. It holds a speakers repository
 * provider and a scheduler facade provider. Each get() call resolves them, repository first, and
 * constructs a separate use case from the two values.
 */
package com.quaderel.domain.speakers.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SpeakersRepository;

import javax.inject.Provider;

public final class SpeakerListFactory implements dagger.internal.Factory<LoadSpeakerListUseCase> {
    private final Provider<SpeakersRepository> speakersRepository;

    private final Provider<SchedulersFacade> schedulerProvider;

    public SpeakerListFactory(Provider<SpeakersRepository> speakersRepository, Provider<SchedulersFacade> schedulerProvider) {
        this.speakersRepository = speakersRepository;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public LoadSpeakerListUseCase get() {
        return new LoadSpeakerListUseCase(speakersRepository.get(), schedulerProvider.get());
    }

    /**
     * Static creation path matching the constructor; it resolves nothing.
     */
    public static SpeakerListFactory create(Provider<SpeakersRepository> speakersRepository, Provider<SchedulersFacade> schedulerProvider) {
        return new SpeakerListFactory(speakersRepository, schedulerProvider);
    }
}
