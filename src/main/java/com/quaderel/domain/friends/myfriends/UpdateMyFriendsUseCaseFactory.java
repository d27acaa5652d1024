package com.quaderel.domain.friends.myfriends;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.pref.MyFriendsSharedPreferencesRepository;
import com.quaderel.domain.repository.storage.FriendsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for UpdateMyFriendsUseCase, the only one here with three dependencies.
 * MyFriendsSharedPreferencesRepository sits between FriendsRepository and schedulers, matching the constructor.
 */
public final class UpdateMyFriendsUseCaseFactory implements Factory {
  private final Provider<FriendsRepository> appFriendsProvider;

  private final Provider<MyFriendsSharedPreferencesRepository> preferencesHelperProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public UpdateMyFriendsUseCaseFactory(Provider<FriendsRepository> appFriendsProvider,
      Provider<MyFriendsSharedPreferencesRepository> preferencesHelperProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.appFriendsProvider = appFriendsProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public UpdateMyFriendsUseCase get() {
    return new UpdateMyFriendsUseCase(appFriendsProvider.get(), preferencesHelperProvider.get(), schedulersFacadeProvider.get());
  }

  public static UpdateMyFriendsUseCaseFactory create(Provider<FriendsRepository> appFriendsProvider,
      Provider<MyFriendsSharedPreferencesRepository> preferencesHelperProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new UpdateMyFriendsUseCaseFactory(appFriendsProvider, preferencesHelperProvider, schedulersFacadeProvider);
  }
}
