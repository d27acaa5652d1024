/*
 * Constructs an ObserveFriendInvitationsUseCase each time get() is called, from the friends
 * repository and schedulers facade resolved at that point.
 */
package com.quaderel.domain.friends.invitations;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.FriendsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ObserveFriendInvitationsUseCase. Keeping providers defers resolving
 * FriendsRepository and schedulers until get().
 */
public final class ObserveFriendInvitationsUseCaseFactory implements Factory {
  /**
   * Final field fixed at construction; every get() draws from this same provider.
   */
  private final Provider<FriendsRepository> friendsRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public ObserveFriendInvitationsUseCaseFactory(Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public ObserveFriendInvitationsUseCase get() {
    // No caching, so each call returns a distinct object, while the dependencies passed are
    // whatever the providers hand back, shared or not.
    return new ObserveFriendInvitationsUseCase(friendsRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static ObserveFriendInvitationsUseCaseFactory create(Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    // Static form of the constructor, taking the providers in identical order.
    return new ObserveFriendInvitationsUseCaseFactory(friendsRepositoryProvider, schedulersFacadeProvider);
  }
}
