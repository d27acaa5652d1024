package com.quaderel.domain.venues.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.VenuesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates VenueSummary from VenuesRepository and SchedulersFacade. Each get() gives a new object.
 */
public final class VenueSummaryFactory implements Factory<VenueSummary> {
    private final Provider<VenuesRepository> repositoryProvider;
    private final Provider<SchedulersFacade> sessionProvider;

    public VenueSummaryFactory(Provider<VenuesRepository> repositoryProvider, Provider<SchedulersFacade> sessionProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public VenueSummary get() {
        return newInstance();
    }

    /**
     * Both providers are asked per call. Reuse of the repository depends only on their scoping.
     */
    public VenueSummary newInstance() {
        return new VenueSummary(repositoryProvider.get(), sessionProvider.get());
    }

    public static VenueSummaryFactory create(Provider<VenuesRepository> repositoryProvider, Provider<SchedulersFacade> sessionProvider) {
        return new VenueSummaryFactory(repositoryProvider, sessionProvider);
    }
}
