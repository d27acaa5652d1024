package com.quaderel.domain.agenda.assembly;

import com.quaderel.domain.agenda.factory.session.UpdateRemindersForAgendaSessionsUseCase;
import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SessionsRepository;
import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an AgendaTrackUseCase from five providers. Two of them supply other use cases rather than
 * repositories.
 */
public final class AgendaTrackFactory implements Factory {
  private final Provider<SchedulersFacade> sessionProvider;

  /**
   * Despite its name, this provider supplies AgendaBreakUseCase.
   */
  private final Provider<AgendaBreakUseCase> speakerProvider;

  private final Provider<StorageRepository> roomRepositoryProvider;

  private final Provider<SessionsRepository> agendaRepositoryProvider;

  /**
   * Despite its name, this provider supplies UpdateRemindersForAgendaSessionsUseCase.
   */
  private final Provider<UpdateRemindersForAgendaSessionsUseCase> settingsProvider;

  public AgendaTrackFactory(Provider<SchedulersFacade> sessionProvider,
      Provider<AgendaBreakUseCase> speakerProvider,
      Provider<StorageRepository> roomRepositoryProvider,
      Provider<SessionsRepository> agendaRepositoryProvider,
      Provider<UpdateRemindersForAgendaSessionsUseCase> settingsProvider) {
    this.sessionProvider = sessionProvider;
    this.speakerProvider = speakerProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.agendaRepositoryProvider = agendaRepositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Object get() {
    return provideUseCase();
  }

  public AgendaTrackUseCase provideUseCase() {
    // The order must stay schedulers, break use case, storage, sessions, reminders. Each call
    // resolves all five providers again.
    return new AgendaTrackUseCase(sessionProvider.get(), speakerProvider.get(), roomRepositoryProvider.get(), agendaRepositoryProvider.get(), settingsProvider.get());
  }

  public static AgendaTrackFactory create(Provider<SchedulersFacade> sessionProvider,
      Provider<AgendaBreakUseCase> speakerProvider,
      Provider<StorageRepository> roomRepositoryProvider,
      Provider<SessionsRepository> agendaRepositoryProvider,
      Provider<UpdateRemindersForAgendaSessionsUseCase> settingsProvider) {
    return new AgendaTrackFactory(sessionProvider, speakerProvider, roomRepositoryProvider, agendaRepositoryProvider, settingsProvider);
  }
}
