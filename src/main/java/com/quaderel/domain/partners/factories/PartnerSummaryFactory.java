/*
 * Supplies PartnerSummary objects for dependency injection. A SchedulersFacade provider and a
 * PartnerRepository provider are kept in final fields, and each get or newInstance call reads one
 * value from each to construct a new PartnerSummary.
 */
package com.quaderel.domain.partners.factories;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.PartnerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnerSummaryFactory implements Factory {
    private final Provider<SchedulersFacade> schedulersFacadeProvider;
    private final Provider<PartnerRepository> partnerRepositoryProvider;

    /**
     * Only stores the providers, so creating the factory does no work on the dependencies. They
     * are fetched on each get or newInstance call instead.
     */
    public PartnerSummaryFactory(Provider<SchedulersFacade> provider, Provider<PartnerRepository> provider2) {
        this.schedulersFacadeProvider = provider;
        this.partnerRepositoryProvider = provider2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return newInstance();
    }

    public static PartnerSummaryFactory create(Provider<SchedulersFacade> provider, Provider<PartnerRepository> provider2) {
        return new PartnerSummaryFactory(provider, provider2);
    }

    public PartnerSummary newInstance() {
        return new PartnerSummary(this.schedulersFacadeProvider.get(), this.partnerRepositoryProvider.get());
    }
}
