/*
 * Dagger factory for InboxLoader, which loads the newest page of threads with a null cursor; get
 * builds a new loader from the storage repository and schedulers providers on every call.
 */
package com.quaderel.domain.inbox;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.InboxRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class InboxLoader_Factory implements Factory<InboxLoader> {
  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public InboxLoader_Factory(Provider<InboxRepository> inboxRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public InboxLoader get() {
    return new InboxLoader(this.inboxRepositoryProvider.get(), this.schedulersFacadeProvider.get());
  }

  /**
   * Wraps the providers without resolving them, so dependencies are looked up only when get runs.
   */
  public static InboxLoader_Factory create(Provider<InboxRepository> inboxRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new InboxLoader_Factory(inboxRepositoryProvider, schedulersFacadeProvider);
  }
}
