/*
 * Dagger factory for GetInboxThreadsUseCase, which loads a page of threads into storage; each get
 * builds a new use case from the current values of the storage repository and schedulers
 * providers.
 */
package com.quaderel.domain.inbox;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.InboxRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetInboxThreadsUseCase_Factory implements Factory<GetInboxThreadsUseCase> {
  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public GetInboxThreadsUseCase_Factory(Provider<InboxRepository> inboxRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public GetInboxThreadsUseCase get() {
    return new GetInboxThreadsUseCase(this.inboxRepositoryProvider.get(), this.schedulersFacadeProvider.get());
  }

  /**
   * Only stores the providers; callers obtain instances by calling get on the returned factory,
   * one per call.
   */
  public static GetInboxThreadsUseCase_Factory create(Provider<InboxRepository> inboxRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new GetInboxThreadsUseCase_Factory(inboxRepositoryProvider, schedulersFacadeProvider);
  }
}
