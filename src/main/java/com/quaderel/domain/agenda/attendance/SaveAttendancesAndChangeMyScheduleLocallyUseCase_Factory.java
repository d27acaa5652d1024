/*
 * A Dagger factory for SaveAttendancesAndChangeMyScheduleLocallyUseCase, with one provider per
 * constructor argument.
 */
package com.quaderel.domain.agenda.attendance;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SessionsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The fields, the factory constructor and create take the schedulers provider first. The use
 * case's constructor takes the repository first.
 */
public final class SaveAttendancesAndChangeMyScheduleLocallyUseCase_Factory implements Factory<SaveAttendancesAndChangeMyScheduleLocallyUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<SessionsRepository> sessionsRepositoryProvider;

  public SaveAttendancesAndChangeMyScheduleLocallyUseCase_Factory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<SessionsRepository> sessionsRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.sessionsRepositoryProvider = sessionsRepositoryProvider;
  }

  @Override
  public SaveAttendancesAndChangeMyScheduleLocallyUseCase get() {
    // Arguments are swapped here to match the use case constructor: repository first, then
    // schedulers. A new instance is built on every call.
    return new SaveAttendancesAndChangeMyScheduleLocallyUseCase(this.sessionsRepositoryProvider.get(), this.schedulersFacadeProvider.get());
  }

  /**
   * Same parameter order as the factory constructor, schedulers first.
   */
  public static SaveAttendancesAndChangeMyScheduleLocallyUseCase_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<SessionsRepository> sessionsRepositoryProvider) {
    return new SaveAttendancesAndChangeMyScheduleLocallyUseCase_Factory(schedulersFacadeProvider, sessionsRepositoryProvider);
  }
}
