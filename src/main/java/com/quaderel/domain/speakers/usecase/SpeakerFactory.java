/*
 * Supplies GetSessionsForSpeakerUseCase objects as a dagger Factory. Its data source is a
 * SessionsRepository provider, not the speakers repository, paired with a scheduler facade
 * provider. Each get() resolves both and builds a new use case.
 */
package com.quaderel.domain.speakers.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SessionsRepository;

import javax.inject.Provider;

public final class SpeakerFactory implements dagger.internal.Factory<GetSessionsForSpeakerUseCase> {
    private final Provider<SessionsRepository> sessionsRepository;

    private final Provider<SchedulersFacade> schedulerProvider;

    public SpeakerFactory(Provider<SessionsRepository> sessionsRepository, Provider<SchedulersFacade> schedulerProvider) {
        this.sessionsRepository = sessionsRepository;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public GetSessionsForSpeakerUseCase get() {
        return new GetSessionsForSpeakerUseCase(sessionsRepository.get(), schedulerProvider.get());
    }

    /**
     * Equivalent to the constructor; both providers are stored unresolved.
     */
    public static SpeakerFactory create(Provider<SessionsRepository> sessionsRepository, Provider<SchedulersFacade> schedulerProvider) {
        return new SpeakerFactory(sessionsRepository, schedulerProvider);
    }
}
