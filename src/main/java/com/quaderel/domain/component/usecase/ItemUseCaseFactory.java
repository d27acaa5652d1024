/*
 * Creates a ComponentUseCase whenever newInstance() or get() is called, supplying it with a
 * SchedulersFacade and an EventsRepository read from providers held since construction. The
 * constructor and the static create() do nothing beyond storing those providers.
 */
package com.quaderel.domain.component.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.EventsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemUseCaseFactory implements Factory {
    private final Provider<SchedulersFacade> schedulersFacadeProvider;
    private final Provider<EventsRepository> eventsRepositoryProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public ItemUseCaseFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<EventsRepository> eventsRepositoryProvider) {
        this.schedulersFacadeProvider = schedulersFacadeProvider;
        this.eventsRepositoryProvider = eventsRepositoryProvider;
    }

    public ComponentUseCase newInstance() {
        // Makes two reads per call, schedulers first, in the ComponentUseCase constructor's order.
        // Since nothing is cached, repeated calls return separate ComponentUseCase objects.
        return new ComponentUseCase(this.schedulersFacadeProvider.get(), this.eventsRepositoryProvider.get());
    }

    public static ItemUseCaseFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<EventsRepository> eventsRepositoryProvider) {
        return new ItemUseCaseFactory(schedulersFacadeProvider, eventsRepositoryProvider);
    }
}
