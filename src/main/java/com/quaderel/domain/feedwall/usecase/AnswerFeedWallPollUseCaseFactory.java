/*
 * Dagger factory that creates a new FeedWallAttachmentUseCase per get(), so a caller gets the
 * editThread use case from this factory.
 */
package com.quaderel.domain.feedwall.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.FeedWallRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/** The component names this factory; it supplies the FeedWallAttachmentUseCase. */
public final class AnswerFeedWallPollUseCaseFactory implements Factory<FeedWallAttachmentUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<FeedWallRepository> repositoryProvider;

  /**
   * Keeps the providers unresolved until get() is called.
   */
  public AnswerFeedWallPollUseCaseFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<FeedWallRepository> repositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Facade first, repository second, matching the use case constructor; swapping them would not
   * compile, since the types differ.
   */
  @Override
  public FeedWallAttachmentUseCase get() {
    return new FeedWallAttachmentUseCase(this.schedulersFacadeProvider.get(), this.repositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static AnswerFeedWallPollUseCaseFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<FeedWallRepository> repositoryProvider) {
    return new AnswerFeedWallPollUseCaseFactory(schedulersFacadeProvider, repositoryProvider);
  }
}
