package com.quaderel.domain.agenda.factories;

import com.quaderel.domain.agenda.factory.session.ChangeMyScheduleUseCase;
import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.AuthorizationRepository;
import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a HandleAgendaSessionSelectionUseCase from six providers. None is resolved at construction, so creating this
 * factory never builds the presenter, details, use case or repositories.
 */
public final class AgendaScreenFactory implements Factory<HandleAgendaSessionSelectionUseCase> {
  private final Provider<StorageRepository> storageRepository;

  private final Provider<AuthorizationRepository> authorizationRepository;

  private final Provider<ChangeMyScheduleUseCase> changeMyScheduleUseCase;

  private final Provider<BuyAgendaSessionTicketUseCase> buyAgendaSessionTicketUseCase;

  private final Provider<DeleteAgendaSessionTicketUseCase> deleteAgendaSessionTicketUseCase;

  private final Provider<SchedulersFacade> scheduler;

  public AgendaScreenFactory(Provider<StorageRepository> storageRepository,
      Provider<AuthorizationRepository> authorizationRepository,
      Provider<ChangeMyScheduleUseCase> changeMyScheduleUseCase, Provider<BuyAgendaSessionTicketUseCase> buyAgendaSessionTicketUseCase,
      Provider<DeleteAgendaSessionTicketUseCase> deleteAgendaSessionTicketUseCase, Provider<SchedulersFacade> scheduler) {
    this.storageRepository = storageRepository;
    this.authorizationRepository = authorizationRepository;
    this.changeMyScheduleUseCase = changeMyScheduleUseCase;
    this.buyAgendaSessionTicketUseCase = buyAgendaSessionTicketUseCase;
    this.deleteAgendaSessionTicketUseCase = deleteAgendaSessionTicketUseCase;
    this.scheduler = scheduler;
  }

  @Override
  public HandleAgendaSessionSelectionUseCase get() {
    // Each call creates a new HandleAgendaSessionSelectionUseCase and calls get() on all six providers in parameter
    // order. Whether the presenter and details are shared between screens depends on how their
    // providers are scoped.
    return new HandleAgendaSessionSelectionUseCase(storageRepository.get(), authorizationRepository.get(), changeMyScheduleUseCase.get(),
        buyAgendaSessionTicketUseCase.get(), deleteAgendaSessionTicketUseCase.get(), scheduler.get());
  }

  public static AgendaScreenFactory create(Provider<StorageRepository> storageRepository,
      Provider<AuthorizationRepository> authorizationRepository,
      Provider<ChangeMyScheduleUseCase> changeMyScheduleUseCase, Provider<BuyAgendaSessionTicketUseCase> buyAgendaSessionTicketUseCase,
      Provider<DeleteAgendaSessionTicketUseCase> deleteAgendaSessionTicketUseCase, Provider<SchedulersFacade> scheduler) {
    return new AgendaScreenFactory(storageRepository, authorizationRepository, changeMyScheduleUseCase, buyAgendaSessionTicketUseCase,
        deleteAgendaSessionTicketUseCase, scheduler);
  }
}
