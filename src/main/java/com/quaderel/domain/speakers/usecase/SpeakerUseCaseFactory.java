/*
 * Supplies GetSpeakersUseCase objects as a dagger Factory. It stores providers for the speakers
 * repository and the scheduler facade. get() resolves both, in that order, and returns a new use
 * case built from them on every call.
 */
package com.quaderel.domain.speakers.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SpeakersRepository;

import javax.inject.Provider;

public final class SpeakerUseCaseFactory implements dagger.internal.Factory<GetSpeakersUseCase> {
    private final Provider<SpeakersRepository> speakersRepository;

    private final Provider<SchedulersFacade> schedulerProvider;

    public SpeakerUseCaseFactory(Provider<SpeakersRepository> speakersRepository, Provider<SchedulersFacade> schedulerProvider) {
        this.speakersRepository = speakersRepository;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public GetSpeakersUseCase get() {
        return new GetSpeakersUseCase(speakersRepository.get(), schedulerProvider.get());
    }

    /**
     * Static counterpart of the constructor; providers stay unresolved.
     */
    public static SpeakerUseCaseFactory create(Provider<SpeakersRepository> speakersRepository, Provider<SchedulersFacade> schedulerProvider) {
        return new SpeakerUseCaseFactory(speakersRepository, schedulerProvider);
    }
}
