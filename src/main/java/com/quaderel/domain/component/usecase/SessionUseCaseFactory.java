/*
 * Turns a SchedulersFacade provider and an EventsRepository provider, both held from construction,
 * into a new GetBusinessMatchingComponentsFromEventUseCase each time newInstance() or get() runs.
 * The static create() is how the factory is usually obtained, and it only forwards to the
 * constructor.
 */
package com.quaderel.domain.component.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.EventsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies GetBusinessMatchingComponentsFromEventUseCase; raw Factory, so get() returns Object and typed
 * callers should use newInstance().
 */
public final class SessionUseCaseFactory implements Factory {
    private final Provider<SchedulersFacade> schedulersFacadeProvider;
    private final Provider<EventsRepository> eventsRepositoryProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public SessionUseCaseFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<EventsRepository> eventsRepositoryProvider) {
        this.schedulersFacadeProvider = schedulersFacadeProvider;
        this.eventsRepositoryProvider = eventsRepositoryProvider;
    }

    public GetBusinessMatchingComponentsFromEventUseCase newInstance() {
        // Makes two provider reads per instance, schedulers first. Nothing is cached, so two calls
        // give two distinct use-case objects.
        return new GetBusinessMatchingComponentsFromEventUseCase(this.schedulersFacadeProvider.get(), this.eventsRepositoryProvider.get());
    }

    public static SessionUseCaseFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<EventsRepository> eventsRepositoryProvider) {
        return new SessionUseCaseFactory(schedulersFacadeProvider, eventsRepositoryProvider);
    }
}
