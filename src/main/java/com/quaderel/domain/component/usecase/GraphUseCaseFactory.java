/*
 * Builds a new GraphUseCase per call from a SchedulersFacade and an EventsRepository, each taken
 * from the provider kept since construction. create() and the constructor only store the
 * providers, newInstance() reads them, and the raw-typed get() forwards to newInstance().
 */
package com.quaderel.domain.component.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.EventsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GraphUseCaseFactory implements Factory {
    private final Provider<SchedulersFacade> schedulersFacadeProvider;
    private final Provider<EventsRepository> eventsRepositoryProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public GraphUseCaseFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<EventsRepository> eventsRepositoryProvider) {
        this.schedulersFacadeProvider = schedulersFacadeProvider;
        this.eventsRepositoryProvider = eventsRepositoryProvider;
    }

    public GraphUseCase newInstance() {
        // Passes schedulers first and the events repository second, the reverse of the banner
        // factories' order. Keep this order matching the GraphUseCase constructor, and expect a
        // fresh object on every call.
        return new GraphUseCase(this.schedulersFacadeProvider.get(), this.eventsRepositoryProvider.get());
    }

    public static GraphUseCaseFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<EventsRepository> eventsRepositoryProvider) {
        return new GraphUseCaseFactory(schedulersFacadeProvider, eventsRepositoryProvider);
    }
}
