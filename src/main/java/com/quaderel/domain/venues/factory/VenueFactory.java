/*
 * Builds a new Venue on each get() for Dagger, passing it a VenuesRepository and a
 * SchedulersFacade fetched from the two providers held since construction.
 */
package com.quaderel.domain.venues.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.VenuesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only its two providers, so one instance can answer any number of get() calls, each with a
 * separate Venue.
 */
public final class VenueFactory implements Factory<Venue> {
    private final Provider<VenuesRepository> repositoryProvider;
    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    public VenueFactory(Provider<VenuesRepository> repositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulersFacadeProvider = schedulersFacadeProvider;
    }

    @Override
    public Venue get() {
        return newInstance();
    }

    public Venue newInstance() {
        // Passes the repository first and schedulers second.
        return new Venue(repositoryProvider.get(), schedulersFacadeProvider.get());
    }

    public static VenueFactory create(Provider<VenuesRepository> repositoryProvider,
                                      Provider<SchedulersFacade> schedulersFacadeProvider) {
        return new VenueFactory(repositoryProvider, schedulersFacadeProvider);
    }
}
