/*
 * Creates SpeakerRouter objects from a scheduler-facade provider and an agenda-session rating
 * repository provider. The providers are captured once. Every createInstance() call, including
 * those made through get(), resolves both providers and constructs a new SpeakerRouter.
 */
package com.quaderel.domain.agenda.factory.speaker;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.AgendaSessionRatingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpeakerRouterFactory implements Factory {

    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    private final Provider<AgendaSessionRatingRepository> agendaSessionRatingRepositoryProvider;

    @Override
    public Object get() {
        return createInstance();
    }

    /**
     * No provider is resolved here, so a null or failing provider shows up only when
     * createInstance() runs.
     */
    public SpeakerRouterFactory(Provider<SchedulersFacade> schedulersFacadeProvider,
                                Provider<AgendaSessionRatingRepository> agendaSessionRatingRepositoryProvider) {
        this.schedulersFacadeProvider = schedulersFacadeProvider;
        this.agendaSessionRatingRepositoryProvider = agendaSessionRatingRepositoryProvider;
    }

    /**
     * Passes the facade first and the rating repository second, evaluated left to right.
     */
    public SpeakerRouter createInstance() {
        return new SpeakerRouter(schedulersFacadeProvider.get(), agendaSessionRatingRepositoryProvider.get());
    }

    /**
     * Static equivalent of the constructor.
     */
    public static SpeakerRouterFactory create(Provider<SchedulersFacade> schedulersFacadeProvider,
                                              Provider<AgendaSessionRatingRepository> agendaSessionRatingRepositoryProvider) {
        return new SpeakerRouterFactory(schedulersFacadeProvider,
                agendaSessionRatingRepositoryProvider);
    }
}
