package com.quaderel.domain.friends.invitations;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.FriendsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for FriendsUseCase. Only providers are kept, so dependencies are resolved at
 * get() time.
 */
public final class FriendsUseCaseFactory implements Factory {
  private final Provider<FriendsRepository> appFriendsProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public FriendsUseCaseFactory(Provider<FriendsRepository> appFriendsProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.appFriendsProvider = appFriendsProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public FriendsUseCase get() {
    return new FriendsUseCase(appFriendsProvider.get(), schedulersFacadeProvider.get());
  }

  public static FriendsUseCaseFactory create(Provider<FriendsRepository> appFriendsProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new FriendsUseCaseFactory(appFriendsProvider, schedulersFacadeProvider);
  }
}
