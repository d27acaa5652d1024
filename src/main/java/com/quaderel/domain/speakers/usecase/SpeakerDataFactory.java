/*
 * Supplies SpeakerRepository objects as a dagger Factory, wrapping a SpeakersRepository provider
 * and a scheduler facade provider. Both are resolved only inside get(), which builds a new
 * SpeakerRepository on each call from the SpeakersRepository value and the schedulers.
 */
package com.quaderel.domain.speakers.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SpeakersRepository;

import javax.inject.Provider;

public final class SpeakerDataFactory implements dagger.internal.Factory<SpeakerRepository> {
    private final Provider<SpeakersRepository> speakersRepository;

    private final Provider<SchedulersFacade> schedulerProvider;

    public SpeakerDataFactory(Provider<SpeakersRepository> speakersRepository, Provider<SchedulersFacade> schedulerProvider) {
        this.speakersRepository = speakersRepository;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public SpeakerRepository get() {
        return new SpeakerRepository(speakersRepository.get(), schedulerProvider.get());
    }

    /**
     * Creates the factory with the same providers and resolves neither.
     */
    public static SpeakerDataFactory create(Provider<SpeakersRepository> speakersRepository, Provider<SchedulersFacade> schedulerProvider) {
        return new SpeakerDataFactory(speakersRepository, schedulerProvider);
    }
}
