package com.quaderel.domain.agenda.factories;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SessionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a DeleteAgendaSessionTicketUseCase from the same two dependencies as AgendaPresenterFactory. Every get()
 * call resolves both providers again and returns a new instance.
 */
public final class AgendaDetailsFactory implements Factory<DeleteAgendaSessionTicketUseCase> {
  private final Provider<SessionsRepository> repository;

  private final Provider<SchedulersFacade> scheduler;

  public AgendaDetailsFactory(Provider<SessionsRepository> repository,
      Provider<SchedulersFacade> scheduler) {
    this.repository = repository;
    this.scheduler = scheduler;
  }

  @Override
  public DeleteAgendaSessionTicketUseCase get() {
    return new DeleteAgendaSessionTicketUseCase(repository.get(), scheduler.get());
  }

  public static AgendaDetailsFactory create(Provider<SessionsRepository> repository,
      Provider<SchedulersFacade> scheduler) {
    return new AgendaDetailsFactory(repository, scheduler);
  }
}
