/*
 * Dagger factory producing GetInboxThreadUseCase, which fetches one thread by integer id; each get
 * constructs a new instance from the storage repository and schedulers providers.
 */
package com.quaderel.domain.inbox;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.InboxRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RefreshInboxThreadsUseCase_Factory implements Factory<GetInboxThreadUseCase> {
  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public RefreshInboxThreadsUseCase_Factory(Provider<InboxRepository> inboxRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public GetInboxThreadUseCase get() {
    // Arguments follow GetInboxThreadUseCase's constructor order: repository, then schedulers
    // facade.
    return new GetInboxThreadUseCase(this.inboxRepositoryProvider.get(), this.schedulersFacadeProvider.get());
  }

  /**
   * Wraps the providers without resolving them.
   */
  public static RefreshInboxThreadsUseCase_Factory create(Provider<InboxRepository> inboxRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new RefreshInboxThreadsUseCase_Factory(inboxRepositoryProvider, schedulersFacadeProvider);
  }
}
