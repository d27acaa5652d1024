/*
 * Dagger factory that builds the thread-lookup InboxRepository, a GetInboxThreadIfExistsUseCase
 * subclass, from a storage repository provider and a schedulers provider; get builds a fresh
 * instance on each call.
 */
package com.quaderel.domain.inbox;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CreateInboxThreadUseCase_Factory implements Factory<InboxRepository> {
  /**
   * Fully qualified because this package has its own InboxRepository, the type this factory
   * returns.
   */
  private final Provider<com.quaderel.domain.repository.storage.InboxRepository> inboxRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public CreateInboxThreadUseCase_Factory(Provider<com.quaderel.domain.repository.storage.InboxRepository> inboxRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public InboxRepository get() {
    // Both providers are asked on every get, in constructor argument order.
    return new InboxRepository(this.inboxRepositoryProvider.get(), this.schedulersFacadeProvider.get());
  }

  public static CreateInboxThreadUseCase_Factory create(Provider<com.quaderel.domain.repository.storage.InboxRepository> inboxRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new CreateInboxThreadUseCase_Factory(inboxRepositoryProvider, schedulersFacadeProvider);
  }
}
