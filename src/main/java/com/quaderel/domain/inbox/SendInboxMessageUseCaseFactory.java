/*
 * Dagger factory producing InboxSink, which sends text to an existing thread and emits the message
 * model; get builds a new InboxSink on each call from the storage repository and schedulers
 * providers.
 */
package com.quaderel.domain.inbox;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.InboxRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SendInboxMessageUseCaseFactory implements Factory<InboxSink> {
  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public SendInboxMessageUseCaseFactory(Provider<InboxRepository> inboxRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public InboxSink get() {
    return new InboxSink(this.inboxRepositoryProvider.get(), this.schedulersFacadeProvider.get());
  }

  /**
   * Keeps the two providers only; resolving them is left to get.
   */
  public static SendInboxMessageUseCaseFactory create(Provider<InboxRepository> inboxRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new SendInboxMessageUseCaseFactory(inboxRepositoryProvider, schedulersFacadeProvider);
  }
}
