/*
 * Builds an AssignUnassignedSessionsAttendancesUseCase from three dependencies: the general
 * storage repository, the sessions repository and the schedulers facade. It holds one provider for
 * each and resolves them only when a use case is requested, so creating the factory does not touch
 * any of the three.
 */
package com.quaderel.domain.agenda.assembly;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SessionsRepository;
import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgendaRoomFactory implements Factory {
  private final Provider<StorageRepository> storageRepositoryProvider;

  private final Provider<SessionsRepository> sessionsRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public AgendaRoomFactory(Provider<StorageRepository> storageRepositoryProvider,
      Provider<SessionsRepository> sessionsRepositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.storageRepositoryProvider = storageRepositoryProvider;
    this.sessionsRepositoryProvider = sessionsRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public Object get() {
    return provideUseCase();
  }

  /**
   * Arguments go storage, sessions, facade; the two repositories are distinct types, so any
   * reordering is a compile error. Each call yields a new use case.
   */
  public AssignUnassignedSessionsAttendancesUseCase provideUseCase() {
    return new AssignUnassignedSessionsAttendancesUseCase(storageRepositoryProvider.get(), sessionsRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  /**
   * Takes the providers in constructor order.
   */
  public static AgendaRoomFactory create(
      Provider<StorageRepository> storageRepositoryProvider,
      Provider<SessionsRepository> sessionsRepositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new AgendaRoomFactory(storageRepositoryProvider, sessionsRepositoryProvider, schedulersFacadeProvider);
  }
}
