/*
 * Dagger factory producing InboxFilter, the use case that creates a thread from recipients and a
 * first message and emits its id; get constructs a new one per call from the two providers.
 */
package com.quaderel.domain.inbox;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.InboxRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoadInboxMessagesUseCaseFactory implements Factory<InboxFilter> {
  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public LoadInboxMessagesUseCaseFactory(Provider<InboxRepository> inboxRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public InboxFilter get() {
    // Repository first, schedulers second, matching InboxFilter's constructor.
    return new InboxFilter(this.inboxRepositoryProvider.get(), this.schedulersFacadeProvider.get());
  }

  /**
   * Holds the providers only; neither is called until get.
   */
  public static LoadInboxMessagesUseCaseFactory create(Provider<InboxRepository> inboxRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new LoadInboxMessagesUseCaseFactory(inboxRepositoryProvider, schedulersFacadeProvider);
  }
}
