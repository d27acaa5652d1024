/*
 * Dagger factory for ObserveMyScheduleUseCase. It holds one provider for each of the use case's
 * four constructor arguments and builds a new instance on every get call.
 */
package com.quaderel.domain.agenda.myschedule.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.BusinessMatchingRepository;
import com.quaderel.domain.repository.storage.SessionsRepository;
import com.quaderel.domain.repository.storage.StorageRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ObserveMyScheduleUseCase_Factory implements Factory<ObserveMyScheduleUseCase> {
  private final Provider<StorageRepository> storageRepositoryProvider;

  private final Provider<SessionsRepository> sessionsRepositoryProvider;

  private final Provider<BusinessMatchingRepository> businessMatchingRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  /**
   * Stores the providers as given. None of them is called until get runs.
   */
  public ObserveMyScheduleUseCase_Factory(Provider<StorageRepository> storageRepositoryProvider, Provider<SessionsRepository> sessionsRepositoryProvider, Provider<BusinessMatchingRepository> businessMatchingRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.storageRepositoryProvider = storageRepositoryProvider;
    this.sessionsRepositoryProvider = sessionsRepositoryProvider;
    this.businessMatchingRepositoryProvider = businessMatchingRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public ObserveMyScheduleUseCase get() {
    // Arguments go in the use case's constructor order: storage, sessions, business matching, then
    // the scheduler facade. Each get asks every provider again, so whether the repositories are
    // shared between instances depends on how those providers are bound.
    return new ObserveMyScheduleUseCase(this.storageRepositoryProvider.get(), this.sessionsRepositoryProvider.get(), this.businessMatchingRepositoryProvider.get(), this.schedulersFacadeProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameter order.
   */
  public static ObserveMyScheduleUseCase_Factory create(Provider<StorageRepository> storageRepositoryProvider, Provider<SessionsRepository> sessionsRepositoryProvider, Provider<BusinessMatchingRepository> businessMatchingRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new ObserveMyScheduleUseCase_Factory(storageRepositoryProvider, sessionsRepositoryProvider, businessMatchingRepositoryProvider, schedulersFacadeProvider);
  }
}
