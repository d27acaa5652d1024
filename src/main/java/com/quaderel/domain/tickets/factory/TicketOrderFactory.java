/*
 * Supplies ObserveEventTicketsUseCase instances via Dagger's Factory. The two providers captured
 * at construction are read on each get(), and their TicketRepository and SchedulersFacade become
 * the constructor arguments of a new use case.
 */
package com.quaderel.domain.tickets.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.TicketRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketOrderFactory implements Factory<ObserveEventTicketsUseCase> {
    private final Provider<TicketRepository> repositoryProvider;
    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    /**
     * Providers are stored without a null check, so a null one surfaces only as a
     * NullPointerException when newInstance() first calls get() on it.
     */
    public TicketOrderFactory(Provider<TicketRepository> repositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulersFacadeProvider = schedulersFacadeProvider;
    }

    @Override
    public ObserveEventTicketsUseCase get() {
        return newInstance();
    }

    public ObserveEventTicketsUseCase newInstance() {
        return new ObserveEventTicketsUseCase(repositoryProvider.get(), schedulersFacadeProvider.get());
    }

    public static TicketOrderFactory create(Provider<TicketRepository> repositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        return new TicketOrderFactory(repositoryProvider, schedulersFacadeProvider);
    }
}
