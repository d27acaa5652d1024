package com.quaderel.domain.friends.invitations;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.FriendsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ContextualRepository. Storing providers defers resolving FriendsRepository and
 * the schedulers until get().
 */
public final class ContextualRepositoryFactory implements Factory {
  private final Provider<FriendsRepository> appFriendsProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public ContextualRepositoryFactory(Provider<FriendsRepository> appFriendsProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.appFriendsProvider = appFriendsProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public ContextualRepository get() {
    return new ContextualRepository(appFriendsProvider.get(), schedulersFacadeProvider.get());
  }

  public static ContextualRepositoryFactory create(Provider<FriendsRepository> appFriendsProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new ContextualRepositoryFactory(appFriendsProvider, schedulersFacadeProvider);
  }
}
