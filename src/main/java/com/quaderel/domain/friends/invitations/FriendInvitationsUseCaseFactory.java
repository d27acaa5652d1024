/*
 * Returns a new FriendInvitationsUseCase on each get() call, assembled from the friends repository
 * and schedulers facade obtained at that moment.
 */
package com.quaderel.domain.friends.invitations;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.FriendsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for FriendInvitationsUseCase. Providers are held, not instances, so FriendsRepository
 * and schedulers are looked up only when get() is called.
 */
public final class FriendInvitationsUseCaseFactory implements Factory {
  /**
   * Never reassigned after construction, so every get() on this factory uses the same provider.
   */
  private final Provider<FriendsRepository> friendsRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public FriendInvitationsUseCaseFactory(Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public FriendInvitationsUseCase get() {
    // Evaluation runs left to right, so friendsRepositoryProvider.get() happens before
    // schedulersFacadeProvider.get(); both run once per call.
    return new FriendInvitationsUseCase(friendsRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static FriendInvitationsUseCaseFactory create(Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    // Plain static entry point that forwards both providers, in order, to the constructor.
    return new FriendInvitationsUseCaseFactory(friendsRepositoryProvider, schedulersFacadeProvider);
  }
}
