/*
 * Dagger factory producing MarkInboxThreadAsReadUseCase, which takes a thread id and emits an Int;
 * each get builds a new instance from the storage InboxRepository and SchedulersFacade providers.
 */
package com.quaderel.domain.inbox;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.InboxRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LeaveInboxThreadUseCaseFactory implements Factory<MarkInboxThreadAsReadUseCase> {
  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public LeaveInboxThreadUseCaseFactory(Provider<InboxRepository> inboxRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public MarkInboxThreadAsReadUseCase get() {
    // Providers are asked in the order the use case's constructor takes them: repository, then
    // schedulers.
    return new MarkInboxThreadAsReadUseCase(this.inboxRepositoryProvider.get(), this.schedulersFacadeProvider.get());
  }

  public static LeaveInboxThreadUseCaseFactory create(Provider<InboxRepository> inboxRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new LeaveInboxThreadUseCaseFactory(inboxRepositoryProvider, schedulersFacadeProvider);
  }
}
