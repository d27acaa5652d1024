/*
 * Dagger factory producing GetUnreadInboxThreadsCountUseCase, whose Observable emits the count of
 * threads with unread messages; get builds a new instance per call from the storage repository and
 * schedulers providers.
 */
package com.quaderel.domain.inbox;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.InboxRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SyncInboxUseCase_Factory implements Factory<GetUnreadInboxThreadsCountUseCase> {
  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public SyncInboxUseCase_Factory(Provider<InboxRepository> inboxRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public GetUnreadInboxThreadsCountUseCase get() {
    // Constructor order is repository, then schedulers facade.
    return new GetUnreadInboxThreadsCountUseCase(this.inboxRepositoryProvider.get(), this.schedulersFacadeProvider.get());
  }

  /**
   * Only stores the providers.
   */
  public static SyncInboxUseCase_Factory create(Provider<InboxRepository> inboxRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new SyncInboxUseCase_Factory(inboxRepositoryProvider, schedulersFacadeProvider);
  }
}
