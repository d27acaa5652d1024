/*
 * A Dagger factory for SendSessionsAttendancesUseCase. It holds one provider per constructor
 * argument, in the constructor's order: repository, then schedulers.
 */
package com.quaderel.domain.agenda.attendance;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SessionsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SendSessionsAttendancesUseCase_Factory implements Factory<SendSessionsAttendancesUseCase> {
  private final Provider<SessionsRepository> sessionsRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public SendSessionsAttendancesUseCase_Factory(Provider<SessionsRepository> sessionsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.sessionsRepositoryProvider = sessionsRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public SendSessionsAttendancesUseCase get() {
    // A new use case is built on each call from the providers' current values. The argument order
    // matches the use case constructor.
    return new SendSessionsAttendancesUseCase(this.sessionsRepositoryProvider.get(), this.schedulersFacadeProvider.get());
  }

  /**
   * A static alternative to the constructor, with the same parameter order.
   */
  public static SendSessionsAttendancesUseCase_Factory create(Provider<SessionsRepository> sessionsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new SendSessionsAttendancesUseCase_Factory(sessionsRepositoryProvider, schedulersFacadeProvider);
  }
}
