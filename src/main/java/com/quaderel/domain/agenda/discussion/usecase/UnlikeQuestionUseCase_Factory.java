/*
 * Dagger factory that builds a DiscussionUseCase from a SchedulersFacade provider and a
 * SessionsRepository provider.
 */
package com.quaderel.domain.agenda.discussion.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SessionsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UnlikeQuestionUseCase_Factory implements Factory<DiscussionUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<SessionsRepository> sessionsRepositoryProvider;

  public UnlikeQuestionUseCase_Factory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<SessionsRepository> sessionsRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.sessionsRepositoryProvider = sessionsRepositoryProvider;
  }

  @Override
  public DiscussionUseCase get() {
    // Each call asks both providers again and constructs a new DiscussionUseCase. The repository
    // goes first to match DiscussionUseCase's constructor, although this constructor and create
    // take the facade provider first.
    return new DiscussionUseCase(this.sessionsRepositoryProvider.get(), this.schedulersFacadeProvider.get());
  }

  /**
   * Static shortcut with the same parameter order as the constructor.
   */
  public static UnlikeQuestionUseCase_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<SessionsRepository> sessionsRepositoryProvider) {
    return new UnlikeQuestionUseCase_Factory(schedulersFacadeProvider, sessionsRepositoryProvider);
  }
}
