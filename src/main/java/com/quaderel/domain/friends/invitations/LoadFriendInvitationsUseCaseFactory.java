/*
 * Yields a new LoadFriendInvitationsUseCase for every get() call, passing it the friends
 * repository and schedulers facade its providers return.
 */
package com.quaderel.domain.friends.invitations;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.FriendsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for LoadFriendInvitationsUseCase. Lookups of FriendsRepository and the schedulers
 * wait until get() is called.
 */
public final class LoadFriendInvitationsUseCaseFactory implements Factory {
  /**
   * No null check is made here; a null provider throws NullPointerException only once get() runs.
   */
  private final Provider<FriendsRepository> friendsRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public LoadFriendInvitationsUseCaseFactory(Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public LoadFriendInvitationsUseCase get() {
    // Providers are queried in argument order, friends repository then schedulers; an exception
    // from the first means the second is never called.
    return new LoadFriendInvitationsUseCase(friendsRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static LoadFriendInvitationsUseCaseFactory create(Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    // Shorthand for the constructor.
    return new LoadFriendInvitationsUseCaseFactory(friendsRepositoryProvider, schedulersFacadeProvider);
  }
}
