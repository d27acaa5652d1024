package com.quaderel.domain.agenda.filter;

import com.quaderel.domain.agenda.attendance.SaveAttendancesAndChangeMyScheduleLocallyUseCase;
import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SessionsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoadAgendaTagsUseCase_Factory implements Factory<SaveAttendancesAndChangeMyScheduleLocallyUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<SessionsRepository> sessionsRepositoryProvider;

  public LoadAgendaTagsUseCase_Factory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<SessionsRepository> sessionsRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.sessionsRepositoryProvider = sessionsRepositoryProvider;
  }

  @Override
  public SaveAttendancesAndChangeMyScheduleLocallyUseCase get() {
    return new SaveAttendancesAndChangeMyScheduleLocallyUseCase(this.sessionsRepositoryProvider.get(), this.schedulersFacadeProvider.get());
  }

  public static LoadAgendaTagsUseCase_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<SessionsRepository> sessionsRepositoryProvider) {
    return new LoadAgendaTagsUseCase_Factory(schedulersFacadeProvider, sessionsRepositoryProvider);
  }
}
