/*
 * Supplies LoadSpeakerUseCase objects as a dagger Factory from three providers: speakers
 * repository, scheduler facade and storage repository. get() resolves them in that order and
 * builds a new use case on each call.
 */
package com.quaderel.domain.speakers.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SpeakersRepository;
import com.quaderel.domain.repository.storage.StorageRepository;

import javax.inject.Provider;

public final class SpeakerDetailFactory implements dagger.internal.Factory<LoadSpeakerUseCase> {
    private final Provider<SpeakersRepository> speakersRepository;

    private final Provider<SchedulersFacade> schedulerProvider;

    private final Provider<StorageRepository> storageRepository;

    public SpeakerDetailFactory(Provider<SpeakersRepository> speakersRepository, Provider<SchedulersFacade> schedulerProvider, Provider<StorageRepository> storageRepository) {
        this.speakersRepository = speakersRepository;
        this.schedulerProvider = schedulerProvider;
        this.storageRepository = storageRepository;
    }

    @Override
    public LoadSpeakerUseCase get() {
        // Here the scheduler facade is the middle argument, not the last as in the sibling speaker
        // factories, matching this use case's constructor.
        return new LoadSpeakerUseCase(speakersRepository.get(), schedulerProvider.get(), storageRepository.get());
    }

    /**
     * Parameter order matches the constructor; no provider is called.
     */
    public static SpeakerDetailFactory create(Provider<SpeakersRepository> speakersRepository, Provider<SchedulersFacade> schedulerProvider, Provider<StorageRepository> storageRepository) {
        return new SpeakerDetailFactory(speakersRepository, schedulerProvider, storageRepository);
    }
}
