/*
 * Supplies PartnerSettings objects for dependency injection. The factory stores a SchedulersFacade
 * provider and a PartnerRepository provider, and on each get or newInstance call takes one value
 * from each and passes both to a newly built PartnerSettings.
 */
package com.quaderel.domain.partners.factories;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.PartnerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnerSettingsFactory implements Factory {
    private final Provider<SchedulersFacade> schedulersFacadeProvider;
    private final Provider<PartnerRepository> partnerRepositoryProvider;

    public PartnerSettingsFactory(Provider<SchedulersFacade> provider, Provider<PartnerRepository> provider2) {
        this.schedulersFacadeProvider = provider;
        this.partnerRepositoryProvider = provider2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return newInstance();
    }

    public static PartnerSettingsFactory create(Provider<SchedulersFacade> provider, Provider<PartnerRepository> provider2) {
        return new PartnerSettingsFactory(provider, provider2);
    }

    /**
     * Each call produces a distinct PartnerSettings. Whether the scheduler and repository it
     * receives are shared depends on how the supplied providers are bound.
     */
    public PartnerSettings newInstance() {
        return new PartnerSettings(this.schedulersFacadeProvider.get(), this.partnerRepositoryProvider.get());
    }
}
