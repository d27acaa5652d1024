package com.quaderel.domain.agenda.factory.speaker;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.AgendaSessionRatingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SpeakerRouter from the schedulers and the session rating repository, a new one on each
 * get().
 */
public final class SpeakerRouterFactory implements Factory {

    private final Provider<SchedulersFacade> commonProvider;

    private final Provider<AgendaSessionRatingRepository> configProvider;

    @Override
    public Object get() {
        return createInstance();
    }

    public SpeakerRouterFactory(Provider<SchedulersFacade> commonProvider,
                                Provider<AgendaSessionRatingRepository> configProvider) {
        this.commonProvider = commonProvider;
        this.configProvider = configProvider;
    }

    /**
     * Argument order matches the SpeakerRouter constructor. A null provider fails here, not in the
     * constructor.
     */
    public SpeakerRouter createInstance() {
        return new SpeakerRouter(commonProvider.get(), configProvider.get());
    }

    public static SpeakerRouterFactory create(Provider<SchedulersFacade> commonProvider,
                                              Provider<AgendaSessionRatingRepository> configProvider) {
        return new SpeakerRouterFactory(commonProvider,
                configProvider);
    }
}
