/*
 * Dagger factory for InboxCache, the use case that retries a stored message that failed to send;
 * get pulls the storage InboxRepository and SchedulersFacade from their providers and builds a new
 * instance on each call.
 */
package com.quaderel.domain.inbox;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.InboxRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeleteInboxThreadUseCaseFactory implements Factory<InboxCache> {
  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public DeleteInboxThreadUseCaseFactory(Provider<InboxRepository> inboxRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public InboxCache get() {
    return new InboxCache(this.inboxRepositoryProvider.get(), this.schedulersFacadeProvider.get());
  }

  /**
   * Static entry point that wraps the two providers without calling them; nothing is built until
   * get.
   */
  public static DeleteInboxThreadUseCaseFactory create(Provider<InboxRepository> inboxRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new DeleteInboxThreadUseCaseFactory(inboxRepositoryProvider, schedulersFacadeProvider);
  }
}
