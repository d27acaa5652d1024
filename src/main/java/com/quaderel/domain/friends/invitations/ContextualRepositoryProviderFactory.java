package com.quaderel.domain.friends.invitations;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.FriendsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ContextualRepositoryProvider. It holds the two providers, so FriendsRepository
 * and schedulers are not resolved until get().
 */
public final class ContextualRepositoryProviderFactory implements Factory {
  private final Provider<FriendsRepository> appFriendsProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public ContextualRepositoryProviderFactory(Provider<FriendsRepository> appFriendsProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.appFriendsProvider = appFriendsProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public ContextualRepositoryProvider get() {
    return new ContextualRepositoryProvider(appFriendsProvider.get(), schedulersFacadeProvider.get());
  }

  public static ContextualRepositoryProviderFactory create(Provider<FriendsRepository> appFriendsProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new ContextualRepositoryProviderFactory(appFriendsProvider, schedulersFacadeProvider);
  }
}
