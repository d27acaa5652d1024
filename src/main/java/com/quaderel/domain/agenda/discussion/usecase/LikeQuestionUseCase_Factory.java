/*
 * Dagger factory that builds a VoteUseCase from a SchedulersFacade provider and a
 * SessionsRepository provider.
 */
package com.quaderel.domain.agenda.discussion.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SessionsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LikeQuestionUseCase_Factory implements Factory<VoteUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<SessionsRepository> sessionsRepositoryProvider;

  public LikeQuestionUseCase_Factory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<SessionsRepository> sessionsRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.sessionsRepositoryProvider = sessionsRepositoryProvider;
  }

  @Override
  public VoteUseCase get() {
    // Each call asks both providers again and constructs a new VoteUseCase. The repository goes
    // first to match VoteUseCase's constructor, although this constructor and create take the
    // facade provider first.
    return new VoteUseCase(this.sessionsRepositoryProvider.get(), this.schedulersFacadeProvider.get());
  }

  /**
   * Static shortcut with the same parameter order as the constructor.
   */
  public static LikeQuestionUseCase_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<SessionsRepository> sessionsRepositoryProvider) {
    return new LikeQuestionUseCase_Factory(schedulersFacadeProvider, sessionsRepositoryProvider);
  }
}
