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
  private final Provider<FriendsRepository> appFriendsProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public ObservePendingFriendInvitationsCountUseCaseFactory(Provider<FriendsRepository> appFriendsProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.appFriendsProvider = appFriendsProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public ObservePendingFriendInvitationsCountUseCase get() {
    return new ObservePendingFriendInvitationsCountUseCase(appFriendsProvider.get(), schedulersFacadeProvider.get());
  }

  public static ObservePendingFriendInvitationsCountUseCaseFactory create(Provider<FriendsRepository> appFriendsProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new ObservePendingFriendInvitationsCountUseCaseFactory(appFriendsProvider, schedulersFacadeProvider);
  }
}
