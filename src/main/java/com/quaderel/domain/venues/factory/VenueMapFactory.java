/*
 * Supplies VenueMap instances to Dagger. The factory keeps a VenuesRepository provider and a
 * SchedulersFacade provider, and each get() reads both and hands them to a new VenueMap.
 */
package com.quaderel.domain.venues.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.VenuesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VenueMapFactory implements Factory<VenueMap> {
    private final Provider<VenuesRepository> repositoryProvider;
    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    /**
     * Providers are stored as given with no null check, so a null one only shows up as a
     * NullPointerException in newInstance().
     */
    public VenueMapFactory(Provider<VenuesRepository> repositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulersFacadeProvider = schedulersFacadeProvider;
    }

    @Override
    public VenueMap get() {
        return newInstance();
    }

    public VenueMap newInstance() {
        return new VenueMap(repositoryProvider.get(), schedulersFacadeProvider.get());
    }

    public static VenueMapFactory create(Provider<VenuesRepository> repositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        return new VenueMapFactory(repositoryProvider, schedulersFacadeProvider);
    }
}
