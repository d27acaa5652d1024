/*
 * Builds an AgendaTrackUseCase, the factory in this group with the widest set of inputs: a
 * schedulers facade, an AgendaBreakUseCase, the storage and sessions repositories, and an
 * UpdateRemindersForAgendaSessionsUseCase from the session factory package. Two of its inputs are
 * themselves use cases rather than repositories, so building one track use case also pulls a break
 * use case and a reminders use case from their providers. All five are resolved only when get or
 * provideUseCase runs.
 */
package com.quaderel.domain.agenda.assembly;

import com.quaderel.domain.agenda.factory.session.UpdateRemindersForAgendaSessionsUseCase;
import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SessionsRepository;
import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgendaTrackFactory implements Factory {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  /**
   * Supplies the same use case type that AgendaBreakFactory.provideUseCase constructs.
   */
  private final Provider<AgendaBreakUseCase> agendaBreakUseCaseProvider;

  private final Provider<StorageRepository> storageRepositoryProvider;

  private final Provider<SessionsRepository> sessionsRepositoryProvider;

  private final Provider<UpdateRemindersForAgendaSessionsUseCase> updateRemindersForAgendaSessionsUseCaseProvider;

  public AgendaTrackFactory(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<AgendaBreakUseCase> agendaBreakUseCaseProvider,
      Provider<StorageRepository> storageRepositoryProvider,
      Provider<SessionsRepository> sessionsRepositoryProvider,
      Provider<UpdateRemindersForAgendaSessionsUseCase> updateRemindersForAgendaSessionsUseCaseProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.agendaBreakUseCaseProvider = agendaBreakUseCaseProvider;
    this.storageRepositoryProvider = storageRepositoryProvider;
    this.sessionsRepositoryProvider = sessionsRepositoryProvider;
    this.updateRemindersForAgendaSessionsUseCaseProvider = updateRemindersForAgendaSessionsUseCaseProvider;
  }

  @Override
  public Object get() {
    return provideUseCase();
  }

  /**
   * Calls all five providers once each, left to right in argument order; if a provider throws, no
   * use case is built and the exception reaches the caller.
   */
  public AgendaTrackUseCase provideUseCase() {
    return new AgendaTrackUseCase(schedulersFacadeProvider.get(), agendaBreakUseCaseProvider.get(), storageRepositoryProvider.get(), sessionsRepositoryProvider.get(), updateRemindersForAgendaSessionsUseCaseProvider.get());
  }

  /**
   * Mirrors the constructor's parameter order.
   */
  public static AgendaTrackFactory create(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<AgendaBreakUseCase> agendaBreakUseCaseProvider,
      Provider<StorageRepository> storageRepositoryProvider,
      Provider<SessionsRepository> sessionsRepositoryProvider,
      Provider<UpdateRemindersForAgendaSessionsUseCase> updateRemindersForAgendaSessionsUseCaseProvider) {
    return new AgendaTrackFactory(schedulersFacadeProvider, agendaBreakUseCaseProvider, storageRepositoryProvider, sessionsRepositoryProvider, updateRemindersForAgendaSessionsUseCaseProvider);
  }
}
