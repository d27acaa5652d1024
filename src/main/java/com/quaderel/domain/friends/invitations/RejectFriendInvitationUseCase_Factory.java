/*
 * Dagger Factory that builds AcceptInvitationFromUserUseCase from a FriendsRepository provider and
 * a SchedulersFacade provider, and that use case passes a user's id to
 * FriendsRepository.acceptInvitation.
 */
package com.quaderel.domain.friends.invitations;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.FriendsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RejectFriendInvitationUseCase_Factory implements Factory<AcceptInvitationFromUserUseCase> {
  /**
   * Both providers are final and assigned only in the constructor, and neither is called before
   * get.
   */
  private final Provider<FriendsRepository> friendsRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public RejectFriendInvitationUseCase_Factory(Provider<FriendsRepository> friendsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public AcceptInvitationFromUserUseCase get() {
    // Returns a new AcceptInvitationFromUserUseCase per call, with the repository passed before
    // the facade as that class declares.
    return new AcceptInvitationFromUserUseCase(this.friendsRepositoryProvider.get(), this.schedulersFacadeProvider.get());
  }

  /**
   * Static shortcut to the constructor.
   */
  public static RejectFriendInvitationUseCase_Factory create(Provider<FriendsRepository> friendsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new RejectFriendInvitationUseCase_Factory(friendsRepositoryProvider, schedulersFacadeProvider);
  }
}
