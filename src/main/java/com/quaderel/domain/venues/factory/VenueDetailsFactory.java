/*
 * Supplies VenueDetails objects through Dagger's Factory. create() records a VenuesRepository
 * provider and a SchedulersFacade provider, and each get() resolves both and constructs a fresh
 * VenueDetails.
 */
package com.quaderel.domain.venues.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.VenuesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VenueDetailsFactory implements Factory<VenueDetails> {
    /**
     * Read inside every newInstance() call, so repository sharing between VenueDetails objects
     * follows this provider's binding, not this class.
     */
    private final Provider<VenuesRepository> repositoryProvider;
    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    public VenueDetailsFactory(Provider<VenuesRepository> repositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulersFacadeProvider = schedulersFacadeProvider;
    }

    @Override
    public VenueDetails get() {
        // Never returns a cached object, because newInstance() always constructs one.
        return newInstance();
    }

    public VenueDetails newInstance() {
        return new VenueDetails(repositoryProvider.get(), schedulersFacadeProvider.get());
    }

    public static VenueDetailsFactory create(Provider<VenuesRepository> repositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        return new VenueDetailsFactory(repositoryProvider, schedulersFacadeProvider);
    }
}
