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
  private final Provider<StorageRepository> userRepository;

  private final Provider<AuthorizationRepository> eventRepository;

  private final Provider<ChangeMyScheduleUseCase> agendaCache;

  private final Provider<BuyAgendaSessionTicketUseCase> agendaPresenter;

  private final Provider<DeleteAgendaSessionTicketUseCase> agendaDetails;

  private final Provider<SchedulersFacade> scheduler;

  public AgendaScreenFactory(Provider<StorageRepository> userRepository,
      Provider<AuthorizationRepository> eventRepository,
      Provider<ChangeMyScheduleUseCase> agendaCache, Provider<BuyAgendaSessionTicketUseCase> agendaPresenter,
      Provider<DeleteAgendaSessionTicketUseCase> agendaDetails, Provider<SchedulersFacade> scheduler) {
    this.userRepository = userRepository;
    this.eventRepository = eventRepository;
    this.agendaCache = agendaCache;
    this.agendaPresenter = agendaPresenter;
    this.agendaDetails = agendaDetails;
    this.scheduler = scheduler;
  }

  @Override
  public HandleAgendaSessionSelectionUseCase get() {
    // Each call creates a new HandleAgendaSessionSelectionUseCase and calls get() on all six providers in parameter
    // order. Whether the presenter and details are shared between screens depends on how their
    // providers are scoped.
    return new HandleAgendaSessionSelectionUseCase(userRepository.get(), eventRepository.get(), agendaCache.get(),
        agendaPresenter.get(), agendaDetails.get(), scheduler.get());
  }

  public static AgendaScreenFactory create(Provider<StorageRepository> userRepository,
      Provider<AuthorizationRepository> eventRepository,
      Provider<ChangeMyScheduleUseCase> agendaCache, Provider<BuyAgendaSessionTicketUseCase> agendaPresenter,
      Provider<DeleteAgendaSessionTicketUseCase> agendaDetails, Provider<SchedulersFacade> scheduler) {
    return new AgendaScreenFactory(userRepository, eventRepository, agendaCache, agendaPresenter,
        agendaDetails, scheduler);
  }
}
