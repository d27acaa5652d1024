/*
 * Supplies PartnerSchedule objects for dependency injection from three providers: a
 * SchedulersFacade, an EventsRepository and a PartnerRepository. create and the constructor take
 * them in that order and keep them unchanged. Each get or newInstance call asks every provider for
 * a value and builds a new PartnerSchedule from the three results in the same order.
 */
package com.quaderel.domain.partners.factories;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.EventsRepository;
import com.quaderel.domain.repository.storage.PartnerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnerScheduleFactory implements Factory {
    private final Provider<SchedulersFacade> schedulersFacadeProvider;
    private final Provider<EventsRepository> repositoryProvider;
    private final Provider<PartnerRepository> partnerRepositoryProvider;

    /**
     * Each provider goes into the field of matching type. The two repository providers have
     * different generic types, so passing them in swapped order at a call site does not compile.
     */
    public PartnerScheduleFactory(Provider<SchedulersFacade> provider, Provider<EventsRepository> provider2, Provider<PartnerRepository> provider3) {
        this.schedulersFacadeProvider = provider;
        this.repositoryProvider = provider2;
        this.partnerRepositoryProvider = provider3;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return newInstance();
    }

    public static PartnerScheduleFactory create(Provider<SchedulersFacade> provider, Provider<EventsRepository> provider2, Provider<PartnerRepository> provider3) {
        return new PartnerScheduleFactory(provider, provider2, provider3);
    }

    public PartnerSchedule newInstance() {
        return new PartnerSchedule(this.schedulersFacadeProvider.get(), this.repositoryProvider.get(), this.partnerRepositoryProvider.get());
    }
}
