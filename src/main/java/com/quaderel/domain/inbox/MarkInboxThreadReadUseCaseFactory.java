/*
 * Dagger factory producing InboxSource, which loads a page of a thread's messages into storage and
 * emits paging meta; get makes a new instance per call from the repository and schedulers
 * providers.
 */
package com.quaderel.domain.inbox;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.InboxRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MarkInboxThreadReadUseCaseFactory implements Factory<InboxSource> {
  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public MarkInboxThreadReadUseCaseFactory(Provider<InboxRepository> inboxRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public InboxSource get() {
    return new InboxSource(this.inboxRepositoryProvider.get(), this.schedulersFacadeProvider.get());
  }

  /**
   * Static creator that only keeps the two providers for later get calls.
   */
  public static MarkInboxThreadReadUseCaseFactory create(Provider<InboxRepository> inboxRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new MarkInboxThreadReadUseCaseFactory(inboxRepositoryProvider, schedulersFacadeProvider);
  }
}
