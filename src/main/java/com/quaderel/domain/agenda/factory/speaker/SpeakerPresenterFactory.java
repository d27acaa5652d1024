package com.quaderel.domain.agenda.factory.speaker;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.AgendaSessionRatingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get() builds a GetAgendaSessionRatingUseCase from the schedulers and the session rating
 * repository.
 */
public final class SpeakerPresenterFactory implements Factory {

    private final Provider<SchedulersFacade> commonProvider;

    private final Provider<AgendaSessionRatingRepository> configProvider;

    @Override
    public Object get() {
        return createInstance();
    }

    public SpeakerPresenterFactory(Provider<SchedulersFacade> commonProvider,
                                   Provider<AgendaSessionRatingRepository> configProvider) {
        this.commonProvider = commonProvider;
        this.configProvider = configProvider;
    }

    /**
     * Nothing is cached. Each call resolves both providers and returns a new use case.
     */
    public GetAgendaSessionRatingUseCase createInstance() {
        return new GetAgendaSessionRatingUseCase(commonProvider.get(), configProvider.get());
    }

    public static SpeakerPresenterFactory create(Provider<SchedulersFacade> commonProvider,
                                                 Provider<AgendaSessionRatingRepository> configProvider) {
        return new SpeakerPresenterFactory(commonProvider,
                configProvider);
    }
}
