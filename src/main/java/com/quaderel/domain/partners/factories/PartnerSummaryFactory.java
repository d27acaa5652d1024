package com.quaderel.domain.partners.factories;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.PartnerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PartnerSummary from a schedulers facade and a PartnerRepository. Nothing is resolved
 * until an instance is requested.
 */
public final class PartnerSummaryFactory implements Factory {
    private final Provider<SchedulersFacade> baseProvider;
    private final Provider<PartnerRepository> serviceProvider;

    public PartnerSummaryFactory(Provider<SchedulersFacade> provider, Provider<PartnerRepository> provider2) {
        this.baseProvider = provider;
        this.serviceProvider = provider2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return newInstance();
    }

    public static PartnerSummaryFactory create(Provider<SchedulersFacade> provider, Provider<PartnerRepository> provider2) {
        return new PartnerSummaryFactory(provider, provider2);
    }

    public PartnerSummary newInstance() {
        // Each call constructs a fresh PartnerSummary. Whether dependencies are shared depends
        // only on the providers.
        return new PartnerSummary(this.baseProvider.get(), this.serviceProvider.get());
    }
}
