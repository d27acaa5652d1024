/*
 * Supplies ObserveAgendaSessionTicketsUseCase instances through Dagger's Factory interface.
 * create() stores a TicketRepository provider and a SchedulersFacade provider, and every get()
 * reads both and hands them to a fresh use case.
 */
package com.quaderel.domain.tickets.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.TicketRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketDetailsFactory implements Factory<ObserveAgendaSessionTicketsUseCase> {
    /**
     * Queried on each newInstance() call rather than once here, so whether use cases share a
     * repository is decided by this provider's own binding.
     */
    private final Provider<TicketRepository> repositoryProvider;
    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    public TicketDetailsFactory(Provider<TicketRepository> repositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulersFacadeProvider = schedulersFacadeProvider;
    }

    @Override
    public ObserveAgendaSessionTicketsUseCase get() {
        return newInstance();
    }

    public ObserveAgendaSessionTicketsUseCase newInstance() {
        // Nothing is cached, so two calls yield two distinct use cases.
        return new ObserveAgendaSessionTicketsUseCase(repositoryProvider.get(), schedulersFacadeProvider.get());
    }

    public static TicketDetailsFactory create(Provider<TicketRepository> repositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        return new TicketDetailsFactory(repositoryProvider, schedulersFacadeProvider);
    }
}
