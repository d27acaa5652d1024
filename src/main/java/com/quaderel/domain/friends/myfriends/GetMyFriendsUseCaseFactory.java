/*
 * Builds a GetMyFriendsUseCase on each get() call from the friends repository and schedulers
 * facade provided at that time.
 */
package com.quaderel.domain.friends.myfriends;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.FriendsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMyFriendsUseCaseFactory implements Factory {
  /**
   * Held as a provider so resolution waits for get(); a null is not caught until then.
   */
  private final Provider<FriendsRepository> friendsRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public GetMyFriendsUseCaseFactory(Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public GetMyFriendsUseCase get() {
    // New object per call, with the repository obtained before the schedulers in argument order.
    return new GetMyFriendsUseCase(friendsRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static GetMyFriendsUseCaseFactory create(Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    // Same as the constructor.
    return new GetMyFriendsUseCaseFactory(friendsRepositoryProvider, schedulersFacadeProvider);
  }
}
