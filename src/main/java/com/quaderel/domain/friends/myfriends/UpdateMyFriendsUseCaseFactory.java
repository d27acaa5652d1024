/*
 * Builds a new UpdateMyFriendsUseCase on each get() call from a FriendsRepository, a
 * MyFriendsSharedPreferencesRepository and a SchedulersFacade, all resolved through providers kept
 * since construction.
 */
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
  private final Provider<FriendsRepository> friendsRepositoryProvider;

  /**
   * Like the other two providers, stored without a null check and not dereferenced until get().
   */
  private final Provider<MyFriendsSharedPreferencesRepository> myFriendsSharedPreferencesRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  /**
   * Parameter order matches create(); because each Provider is typed differently, a swapped
   * argument fails to compile rather than binding to the wrong field.
   */
  public UpdateMyFriendsUseCaseFactory(Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<MyFriendsSharedPreferencesRepository> myFriendsSharedPreferencesRepositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.myFriendsSharedPreferencesRepositoryProvider = myFriendsSharedPreferencesRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public UpdateMyFriendsUseCase get() {
    // Providers are called left to right, friends, preferences, then schedulers, once each per
    // call; if one throws, later ones are skipped and no use case is built.
    return new UpdateMyFriendsUseCase(friendsRepositoryProvider.get(), myFriendsSharedPreferencesRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static UpdateMyFriendsUseCaseFactory create(Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<MyFriendsSharedPreferencesRepository> myFriendsSharedPreferencesRepositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    // Static shortcut over the constructor.
    return new UpdateMyFriendsUseCaseFactory(friendsRepositoryProvider, myFriendsSharedPreferencesRepositoryProvider, schedulersFacadeProvider);
  }
}
