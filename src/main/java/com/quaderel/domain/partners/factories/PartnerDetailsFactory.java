/*
 * Supplies PartnerDetails objects for dependency injection. The factory holds a SchedulersFacade
 * provider and a PartnerRepository provider, and pulls one value from each whenever get or
 * newInstance runs, then passes them to a new PartnerDetails.
 */
package com.quaderel.domain.partners.factories;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.PartnerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnerDetailsFactory implements Factory {
    private final Provider<SchedulersFacade> schedulersFacadeProvider;
    private final Provider<PartnerRepository> partnerRepositoryProvider;

    public PartnerDetailsFactory(Provider<SchedulersFacade> provider, Provider<PartnerRepository> provider2) {
        this.schedulersFacadeProvider = provider;
        this.partnerRepositoryProvider = provider2;
    }

    /**
     * Meets the Provider contract with an Object return type and only delegates. Code holding this
     * concrete factory can call newInstance directly to get a typed PartnerDetails.
     */
    @Override // javax.inject.Provider
    public Object get() {
        return newInstance();
    }

    public static PartnerDetailsFactory create(Provider<SchedulersFacade> provider, Provider<PartnerRepository> provider2) {
        return new PartnerDetailsFactory(provider, provider2);
    }

    public PartnerDetails newInstance() {
        return new PartnerDetails(this.schedulersFacadeProvider.get(), this.partnerRepositoryProvider.get());
    }
}
