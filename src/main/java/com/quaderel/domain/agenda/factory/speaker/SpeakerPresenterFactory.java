/*
 * Supplies GetAgendaSessionRatingUseCase instances built from a scheduler-facade provider and an
 * agenda-session rating repository provider. get() forwards to createInstance(), which resolves
 * both providers on each call and constructs a new use case each time, so this factory caches
 * nothing.
 */
package com.quaderel.domain.agenda.factory.speaker;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.AgendaSessionRatingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpeakerPresenterFactory implements Factory {

    private final Provider<SchedulersFacade> facadeProvider;

    private final Provider<AgendaSessionRatingRepository> agendaSessionRatingRepositoryProvider;

    @Override
    public Object get() {
        return createInstance();
    }

    /**
     * Stores the providers unchecked; nothing is resolved until an instance is requested.
     */
    public SpeakerPresenterFactory(Provider<SchedulersFacade> facadeProvider,
                                   Provider<AgendaSessionRatingRepository> agendaSessionRatingRepositoryProvider) {
        this.facadeProvider = facadeProvider;
        this.agendaSessionRatingRepositoryProvider = agendaSessionRatingRepositoryProvider;
    }

    /**
     * Passes the facade first and the rating repository second to the use case's constructor.
     */
    public GetAgendaSessionRatingUseCase createInstance() {
        return new GetAgendaSessionRatingUseCase(facadeProvider.get(), agendaSessionRatingRepositoryProvider.get());
    }

    public static SpeakerPresenterFactory create(Provider<SchedulersFacade> facadeProvider,
                                                 Provider<AgendaSessionRatingRepository> agendaSessionRatingRepositoryProvider) {
        return new SpeakerPresenterFactory(facadeProvider,
                agendaSessionRatingRepositoryProvider);
    }
}
