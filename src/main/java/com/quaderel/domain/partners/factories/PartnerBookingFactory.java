/*
 * Supplies PartnerBooking objects for dependency injection. The factory keeps a SchedulersFacade
 * provider and a PartnerRepository provider. Each get or newInstance call asks both providers for
 * a value and hands the two results to a fresh PartnerBooking.
 */
package com.quaderel.domain.partners.factories;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.PartnerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnerBookingFactory implements Factory {
    private final Provider<SchedulersFacade> schedulersFacadeProvider;
    private final Provider<PartnerRepository> partnerRepositoryProvider;

    public PartnerBookingFactory(Provider<SchedulersFacade> provider, Provider<PartnerRepository> provider2) {
        this.schedulersFacadeProvider = provider;
        this.partnerRepositoryProvider = provider2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return newInstance();
    }

    public static PartnerBookingFactory create(Provider<SchedulersFacade> provider, Provider<PartnerRepository> provider2) {
        return new PartnerBookingFactory(provider, provider2);
    }

    /**
     * Builds a new PartnerBooking on every call. Java evaluates arguments left to right, so the
     * scheduler provider is queried before the repository provider.
     */
    public PartnerBooking newInstance() {
        return new PartnerBooking(this.schedulersFacadeProvider.get(), this.partnerRepositoryProvider.get());
    }
}
