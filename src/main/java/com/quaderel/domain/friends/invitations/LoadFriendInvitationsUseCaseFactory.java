package com.quaderel.domain.friends.invitations;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.FriendsDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for LoadFriendInvitationsUseCase. Lookups of FriendsDomain and the schedulers
 * wait until get() is called.
 */
public final class LoadFriendInvitationsUseCaseFactory implements Factory {
  private final Provider<FriendsDomain> appFriendsProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public LoadFriendInvitationsUseCaseFactory(Provider<FriendsDomain> appFriendsProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.appFriendsProvider = appFriendsProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public LoadFriendInvitationsUseCase get() {
    return new LoadFriendInvitationsUseCase(appFriendsProvider.get(), schedulersFacadeProvider.get());
  }

  public static LoadFriendInvitationsUseCaseFactory create(Provider<FriendsDomain> appFriendsProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new LoadFriendInvitationsUseCaseFactory(appFriendsProvider, schedulersFacadeProvider);
  }
}
