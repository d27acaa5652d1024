/*
 * Supplies PartnerSearch objects for dependency injection. A SchedulersFacade provider and a
 * PartnerRepository provider are stored once, and every get or newInstance call fetches a value
 * from each and constructs a new PartnerSearch with them.
 */
package com.quaderel.domain.partners.factories;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.PartnerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnerSearchFactory implements Factory {
    private final Provider<SchedulersFacade> schedulersFacadeProvider;
    private final Provider<PartnerRepository> partnerRepositoryProvider;

    public PartnerSearchFactory(Provider<SchedulersFacade> provider, Provider<PartnerRepository> provider2) {
        this.schedulersFacadeProvider = provider;
        this.partnerRepositoryProvider = provider2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return newInstance();
    }

    /**
     * Static entry point equivalent to the constructor. It only wraps the providers, so no
     * dependency is fetched until newInstance runs.
     */
    public static PartnerSearchFactory create(Provider<SchedulersFacade> provider, Provider<PartnerRepository> provider2) {
        return new PartnerSearchFactory(provider, provider2);
    }

    public PartnerSearch newInstance() {
        return new PartnerSearch(this.schedulersFacadeProvider.get(), this.partnerRepositoryProvider.get());
    }
}
