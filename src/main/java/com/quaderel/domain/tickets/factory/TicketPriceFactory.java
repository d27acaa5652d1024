/*
 * Builds a new TicketPrice each time Dagger calls get(), passing it the TicketRepository and
 * SchedulersFacade read from the two providers given to create().
 */
package com.quaderel.domain.tickets.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.TicketRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no instance of its own, so every caller of get() receives a separate TicketPrice.
 */
public final class TicketPriceFactory implements Factory<TicketPrice> {
    private final Provider<TicketRepository> repositoryProvider;
    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    public TicketPriceFactory(Provider<TicketRepository> repositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulersFacadeProvider = schedulersFacadeProvider;
    }

    @Override
    public TicketPrice get() {
        return newInstance();
    }

    public TicketPrice newInstance() {
        // Repository is passed first and schedulers second, each fetched at call time.
        return new TicketPrice(repositoryProvider.get(), schedulersFacadeProvider.get());
    }

    public static TicketPriceFactory create(Provider<TicketRepository> repositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        return new TicketPriceFactory(repositoryProvider, schedulersFacadeProvider);
    }
}
