/*
 * Dagger factory that builds an AnswerUseCase from a SchedulersFacade provider and a
 * SessionsRepository provider.
 */
package com.quaderel.domain.agenda.discussion.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SessionsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SendQuestionUseCase_Factory implements Factory<AnswerUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<SessionsRepository> sessionsRepositoryProvider;

  public SendQuestionUseCase_Factory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<SessionsRepository> sessionsRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.sessionsRepositoryProvider = sessionsRepositoryProvider;
  }

  @Override
  public AnswerUseCase get() {
    // Each call asks both providers again and constructs a new AnswerUseCase. The repository is
    // passed first, although this constructor and create take the facade provider first.
    return new AnswerUseCase(this.sessionsRepositoryProvider.get(), this.schedulersFacadeProvider.get());
  }

  /**
   * Static shortcut with the same parameter order as the constructor.
   */
  public static SendQuestionUseCase_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<SessionsRepository> sessionsRepositoryProvider) {
    return new SendQuestionUseCase_Factory(schedulersFacadeProvider, sessionsRepositoryProvider);
  }
}
