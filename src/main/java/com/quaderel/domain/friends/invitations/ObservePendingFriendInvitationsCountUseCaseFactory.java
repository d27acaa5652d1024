/*
 * Produces a new ObservePendingFriendInvitationsCountUseCase for each get() call, wiring in the
 * friends repository and schedulers facade its two providers return.
 */
package com.quaderel.domain.friends.invitations;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.FriendsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ObservePendingFriendInvitationsCountUseCase. The providers are stored
 * unresolved, so FriendsRepository and schedulers are looked up only when get() runs.
 */
public final class ObservePendingFriendInvitationsCountUseCaseFactory implements Factory {
  /**
   * Set once with no null check, so a missing provider is noticed only when get() calls it.
   */
  private final Provider<FriendsRepository> friendsRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public ObservePendingFriendInvitationsCountUseCaseFactory(Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public ObservePendingFriendInvitationsCountUseCase get() {
    // The friends repository is fetched before the schedulers facade because Java evaluates
    // arguments left to right; if either provider throws, no use case is built and the exception
    // propagates.
    return new ObservePendingFriendInvitationsCountUseCase(friendsRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static ObservePendingFriendInvitationsCountUseCaseFactory create(Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    // Forwards to the constructor unchanged.
    return new ObservePendingFriendInvitationsCountUseCaseFactory(friendsRepositoryProvider, schedulersFacadeProvider);
  }
}
