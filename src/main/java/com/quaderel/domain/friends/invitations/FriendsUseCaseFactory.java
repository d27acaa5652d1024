/*
 * Creates a FriendsUseCase on demand from the friends repository and schedulers facade its two
 * providers supply.
 */
package com.quaderel.domain.friends.invitations;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.FriendsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendsUseCaseFactory implements Factory {
  /**
   * Kept as a provider so the friends repository is looked up per get() call, not at construction.
   */
  private final Provider<FriendsRepository> friendsRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public FriendsUseCaseFactory(Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public FriendsUseCase get() {
    // A new FriendsUseCase every call; two calls never return the same object.
    return new FriendsUseCase(friendsRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static FriendsUseCaseFactory create(Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    // Mirrors the constructor; parameters keep the same order.
    return new FriendsUseCaseFactory(friendsRepositoryProvider, schedulersFacadeProvider);
  }
}
