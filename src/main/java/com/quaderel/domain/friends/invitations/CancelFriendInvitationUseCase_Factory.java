/*
 * Dagger Factory for CancelInvitationFromUserUseCase, which passes a user's id to
 * FriendsRepository.cancelInvitation, and it holds a FriendsRepository provider and a
 * SchedulersFacade provider.
 */
package com.quaderel.domain.friends.invitations;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.FriendsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CancelFriendInvitationUseCase_Factory implements Factory<CancelInvitationFromUserUseCase> {
  /**
   * Here the repository comes first and then the facade, the reverse of the feed wall factories,
   * matching the friends use case constructor.
   */
  private final Provider<FriendsRepository> friendsRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public CancelFriendInvitationUseCase_Factory(Provider<FriendsRepository> friendsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public CancelInvitationFromUserUseCase get() {
    // Each call builds a new CancelInvitationFromUserUseCase from the providers' current outputs.
    return new CancelInvitationFromUserUseCase(this.friendsRepositoryProvider.get(), this.schedulersFacadeProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static CancelFriendInvitationUseCase_Factory create(Provider<FriendsRepository> friendsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new CancelFriendInvitationUseCase_Factory(friendsRepositoryProvider, schedulersFacadeProvider);
  }
}
