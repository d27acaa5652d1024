/*
 * Produces SpeakerList objects from a scheduler-facade provider and an agenda-session rating
 * repository provider. Both providers are stored at construction and resolved again on each
 * createInstance() call, which get() forwards to, so every request yields a newly constructed
 * SpeakerList.
 */
package com.quaderel.domain.agenda.factory.speaker;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.AgendaSessionRatingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpeakerListFactory implements Factory {

    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    private final Provider<AgendaSessionRatingRepository> agendaSessionRatingRepositoryProvider;

    /**
     * Typed as Object by the raw Factory interface; createInstance() returns the same object typed
     * as SpeakerList.
     */
    @Override
    public Object get() {
        return createInstance();
    }

    public SpeakerListFactory(Provider<SchedulersFacade> schedulersFacadeProvider,
                              Provider<AgendaSessionRatingRepository> agendaSessionRatingRepositoryProvider) {
        this.schedulersFacadeProvider = schedulersFacadeProvider;
        this.agendaSessionRatingRepositoryProvider = agendaSessionRatingRepositoryProvider;
    }

    /**
     * Passes the facade first and the rating repository second to the SpeakerList constructor.
     */
    public SpeakerList createInstance() {
        return new SpeakerList(schedulersFacadeProvider.get(), agendaSessionRatingRepositoryProvider.get());
    }

    public static SpeakerListFactory create(Provider<SchedulersFacade> schedulersFacadeProvider,
                                            Provider<AgendaSessionRatingRepository> agendaSessionRatingRepositoryProvider) {
        return new SpeakerListFactory(schedulersFacadeProvider,
                agendaSessionRatingRepositoryProvider);
    }
}
