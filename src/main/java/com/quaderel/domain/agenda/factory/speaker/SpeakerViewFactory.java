/*
 * Builds LoadAgendaSessionRatingUseCase instances from a scheduler-facade provider and an
 * agenda-session rating repository provider. Each createInstance() call, made directly or through
 * get(), asks both providers for their current value and constructs a new use case.
 */
package com.quaderel.domain.agenda.factory.speaker;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.AgendaSessionRatingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpeakerViewFactory implements Factory {

    private final Provider<SchedulersFacade> facadeProvider;

    private final Provider<AgendaSessionRatingRepository> agendaSessionRatingRepositoryProvider;

    /**
     * Returns Object because the raw Factory interface is implemented. createInstance() gives the
     * same result typed as LoadAgendaSessionRatingUseCase.
     */
    @Override
    public Object get() {
        return createInstance();
    }

    public SpeakerViewFactory(Provider<SchedulersFacade> facadeProvider, Provider<AgendaSessionRatingRepository> agendaSessionRatingRepositoryProvider) {
        this.facadeProvider = facadeProvider;
        this.agendaSessionRatingRepositoryProvider = agendaSessionRatingRepositoryProvider;
    }

    /**
     * Passes the facade first and the rating repository second to the use case's constructor.
     */
    public LoadAgendaSessionRatingUseCase createInstance() {
        return new LoadAgendaSessionRatingUseCase(facadeProvider.get(), agendaSessionRatingRepositoryProvider.get());
    }

    public static SpeakerViewFactory create(Provider<SchedulersFacade> facadeProvider,
                                            Provider<AgendaSessionRatingRepository> agendaSessionRatingRepositoryProvider) {
        return new SpeakerViewFactory(facadeProvider,
                agendaSessionRatingRepositoryProvider);
    }

}
