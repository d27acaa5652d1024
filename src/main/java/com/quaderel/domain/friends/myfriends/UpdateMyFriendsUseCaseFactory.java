package com.quaderel.domain.friends.myfriends;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.pref.PreferencesHelper;
import com.quaderel.domain.repository.storage.FriendsDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for UpdateMyFriendsUseCase, the only one here with three dependencies.
 * PreferencesHelper sits between FriendsDomain and schedulers, matching the constructor.
 */
public final class UpdateMyFriendsUseCaseFactory implements Factory {
  private final Provider<FriendsDomain> appFriendsProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public UpdateMyFriendsUseCaseFactory(Provider<FriendsDomain> appFriendsProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.appFriendsProvider = appFriendsProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public UpdateMyFriendsUseCase get() {
    return new UpdateMyFriendsUseCase(appFriendsProvider.get(), preferencesHelperProvider.get(), schedulersFacadeProvider.get());
  }

  public static UpdateMyFriendsUseCaseFactory create(Provider<FriendsDomain> appFriendsProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new UpdateMyFriendsUseCaseFactory(appFriendsProvider, preferencesHelperProvider, schedulersFacadeProvider);
  }
}
