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
  private final Provider<FriendsRepository> appFriendsProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public ObserveFriendInvitationsUseCaseFactory(Provider<FriendsRepository> appFriendsProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.appFriendsProvider = appFriendsProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public ObserveFriendInvitationsUseCase get() {
    return new ObserveFriendInvitationsUseCase(appFriendsProvider.get(), schedulersFacadeProvider.get());
  }

  public static ObserveFriendInvitationsUseCaseFactory create(Provider<FriendsRepository> appFriendsProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new ObserveFriendInvitationsUseCaseFactory(appFriendsProvider, schedulersFacadeProvider);
  }
}
