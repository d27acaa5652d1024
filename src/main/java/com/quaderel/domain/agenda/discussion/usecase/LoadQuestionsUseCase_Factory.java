/*
 * Dagger factory that builds a QuestionUseCase from a SchedulersFacade provider and a
 * SessionsRepository provider.
 */
package com.quaderel.domain.agenda.discussion.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SessionsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoadQuestionsUseCase_Factory implements Factory<QuestionUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<SessionsRepository> sessionsRepositoryProvider;

  public LoadQuestionsUseCase_Factory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<SessionsRepository> sessionsRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.sessionsRepositoryProvider = sessionsRepositoryProvider;
  }

  @Override
  public QuestionUseCase get() {
    // Each call asks both providers again and constructs a new QuestionUseCase. The repository
    // goes first to match QuestionUseCase's constructor, although this constructor and create take
    // the facade provider first.
    return new QuestionUseCase(this.sessionsRepositoryProvider.get(), this.schedulersFacadeProvider.get());
  }

  /**
   * Static shortcut with the same parameter order as the constructor.
   */
  public static LoadQuestionsUseCase_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<SessionsRepository> sessionsRepositoryProvider) {
    return new LoadQuestionsUseCase_Factory(schedulersFacadeProvider, sessionsRepositoryProvider);
  }
}
