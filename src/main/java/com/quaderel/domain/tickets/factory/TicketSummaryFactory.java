/*
 * Supplies LoadUserTicketsUseCase objects through Dagger's Factory. create() captures a
 * TicketRepository provider and a SchedulersFacade provider, and each get() resolves both and
 * constructs a new use case from them.
 */
package com.quaderel.domain.tickets.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.TicketRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketSummaryFactory implements Factory<LoadUserTicketsUseCase> {
    private final Provider<TicketRepository> repositoryProvider;
    /**
     * Resolved on each newInstance() call, while the same provider object is reused across all
     * calls.
     */
    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    public TicketSummaryFactory(Provider<TicketRepository> repositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulersFacadeProvider = schedulersFacadeProvider;
    }

    @Override
    public LoadUserTicketsUseCase get() {
        // Delegates to newInstance(), so both paths build identically and neither keeps the
        // result.
        return newInstance();
    }

    public LoadUserTicketsUseCase newInstance() {
        return new LoadUserTicketsUseCase(repositoryProvider.get(), schedulersFacadeProvider.get());
    }

    public static TicketSummaryFactory create(Provider<TicketRepository> repositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        return new TicketSummaryFactory(repositoryProvider, schedulersFacadeProvider);
    }
}
