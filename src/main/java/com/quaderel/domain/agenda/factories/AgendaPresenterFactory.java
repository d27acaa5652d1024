package com.quaderel.domain.agenda.factories;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SessionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a BuyAgendaSessionTicketUseCase from a sessions repository and a scheduler. The providers are stored
 * without being read, and are only resolved inside get(), once per call.
 */
public final class AgendaPresenterFactory implements Factory<BuyAgendaSessionTicketUseCase> {
  private final Provider<SessionsRepository> repository;

  private final Provider<SchedulersFacade> scheduler;

  public AgendaPresenterFactory(Provider<SessionsRepository> repository,
      Provider<SchedulersFacade> scheduler) {
    this.repository = repository;
    this.scheduler = scheduler;
  }

  @Override
  public BuyAgendaSessionTicketUseCase get() {
    return new BuyAgendaSessionTicketUseCase(repository.get(), scheduler.get());
  }

  public static AgendaPresenterFactory create(Provider<SessionsRepository> repository,
      Provider<SchedulersFacade> scheduler) {
    return new AgendaPresenterFactory(repository, scheduler);
  }
}
