/*
 * Builds VenueSummary objects for Dagger's Factory. Each get() resolves a VenuesRepository and a
 * SchedulersFacade from the providers passed to create() and constructs a new VenueSummary with
 * them.
 */
package com.quaderel.domain.venues.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.VenuesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VenueSummaryFactory implements Factory<VenueSummary> {
    /**
     * Queried on each call rather than once, so whether summaries share a repository is up to this
     * provider's binding.
     */
    private final Provider<VenuesRepository> repositoryProvider;
    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    public VenueSummaryFactory(Provider<VenuesRepository> repositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulersFacadeProvider = schedulersFacadeProvider;
    }

    @Override
    public VenueSummary get() {
        return newInstance();
    }

    public VenueSummary newInstance() {
        // Nothing is cached, so two calls give two objects.
        return new VenueSummary(repositoryProvider.get(), schedulersFacadeProvider.get());
    }

    public static VenueSummaryFactory create(Provider<VenuesRepository> repositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        return new VenueSummaryFactory(repositoryProvider, schedulersFacadeProvider);
    }
}
