package com.quaderel.domain.agenda.assembly;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SessionsRepository;
import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an AssignUnassignedSessionsAttendancesUseCase, which needs both StorageRepository and
 * SessionsRepository plus the schedulers.
 */
public final class AgendaRoomFactory implements Factory {
  private final Provider<StorageRepository> roomRepositoryProvider;

  private final Provider<SessionsRepository> agendaRepositoryProvider;

  private final Provider<SchedulersFacade> sessionProvider;

  public AgendaRoomFactory(Provider<StorageRepository> roomRepositoryProvider,
      Provider<SessionsRepository> agendaRepositoryProvider,
      Provider<SchedulersFacade> sessionProvider) {
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.agendaRepositoryProvider = agendaRepositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Object get() {
    // Factory is raw, so the result is typed Object.
    return provideUseCase();
  }

  public AssignUnassignedSessionsAttendancesUseCase provideUseCase() {
    // The order is storage, sessions, schedulers. All three providers are resolved on every call,
    // so returned use cases share a dependency only if a provider itself returns the same object.
    return new AssignUnassignedSessionsAttendancesUseCase(roomRepositoryProvider.get(), agendaRepositoryProvider.get(), sessionProvider.get());
  }

  public static AgendaRoomFactory create(
      Provider<StorageRepository> roomRepositoryProvider,
      Provider<SessionsRepository> agendaRepositoryProvider,
      Provider<SchedulersFacade> sessionProvider) {
    return new AgendaRoomFactory(roomRepositoryProvider, agendaRepositoryProvider, sessionProvider);
  }
}
