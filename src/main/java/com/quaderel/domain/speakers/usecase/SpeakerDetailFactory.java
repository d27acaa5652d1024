package com.quaderel.domain.speakers.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SpeakersRepository;
import com.quaderel.domain.repository.storage.StorageRepository;

import javax.inject.Provider;

/**
 * Builds a LoadSpeakerUseCase from three providers. The schedulers sit in the middle of the
 * argument list, unlike in the two-argument speaker factories.
 */
public final class SpeakerDetailFactory implements dagger.internal.Factory<LoadSpeakerUseCase> {
    private final Provider<SpeakersRepository> speakerService;

    private final Provider<SchedulersFacade> schedulerProvider;

    private final Provider<StorageRepository> speakerDetailRepository;

    public SpeakerDetailFactory(Provider<SpeakersRepository> speakerService, Provider<SchedulersFacade> schedulerProvider, Provider<StorageRepository> speakerDetailRepository) {
        this.speakerService = speakerService;
        this.schedulerProvider = schedulerProvider;
        this.speakerDetailRepository = speakerDetailRepository;
    }

    @Override
    public LoadSpeakerUseCase get() {
        // The order must be speakers repository, schedulers, storage repository. The types all
        // differ, so a swap fails to compile.
        return new LoadSpeakerUseCase(speakerService.get(), schedulerProvider.get(), speakerDetailRepository.get());
    }

    public static SpeakerDetailFactory create(Provider<SpeakersRepository> speakerService, Provider<SchedulersFacade> schedulerProvider, Provider<StorageRepository> speakerDetailRepository) {
        return new SpeakerDetailFactory(speakerService, schedulerProvider, speakerDetailRepository);
    }
}
