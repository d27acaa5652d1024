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
  private final Provider<FriendsRepository> appFriendsProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public LoadFriendInvitationsUseCaseFactory(Provider<FriendsRepository> appFriendsProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.appFriendsProvider = appFriendsProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public LoadFriendInvitationsUseCase get() {
    return new LoadFriendInvitationsUseCase(appFriendsProvider.get(), schedulersFacadeProvider.get());
  }

  public static LoadFriendInvitationsUseCaseFactory create(Provider<FriendsRepository> appFriendsProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new LoadFriendInvitationsUseCaseFactory(appFriendsProvider, schedulersFacadeProvider);
  }
}
