package com.quaderel.domain.agenda.factory.speaker;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.AgendaSessionRatingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Takes the same dependencies as SpeakerPresenterFactory but produces a
 * LoadAgendaSessionRatingUseCase.
 */
public final class SpeakerViewFactory implements Factory {

    private final Provider<SchedulersFacade> commonProvider;

    private final Provider<AgendaSessionRatingRepository> configProvider;

    @Override
    public Object get() {
        return createInstance();
    }

    public SpeakerViewFactory(Provider<SchedulersFacade> commonProvider, Provider<AgendaSessionRatingRepository> configProvider) {
        this.commonProvider = commonProvider;
        this.configProvider = configProvider;
    }

    /**
     * Returns a new instance per call. Both providers are resolved here rather than at
     * construction.
     */
    public LoadAgendaSessionRatingUseCase createInstance() {
        return new LoadAgendaSessionRatingUseCase(commonProvider.get(), configProvider.get());
    }

    public static SpeakerViewFactory create(Provider<SchedulersFacade> commonProvider,
                                            Provider<AgendaSessionRatingRepository> configProvider) {
        return new SpeakerViewFactory(commonProvider,
                configProvider);
    }

}
