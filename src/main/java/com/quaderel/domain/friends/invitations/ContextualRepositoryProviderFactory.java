/*
 * Supplies a fresh ContextualRepositoryProvider per get() call, built from the friends repository
 * and schedulers facade its providers return.
 */
package com.quaderel.domain.friends.invitations;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.FriendsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ContextualRepositoryProvider. It holds the two providers, so FriendsRepository
 * and schedulers are not resolved until get().
 */
public final class ContextualRepositoryProviderFactory implements Factory {
  /**
   * Final and set once, with no null check; a null provider only fails when get() dereferences it.
   */
  private final Provider<FriendsRepository> friendsRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public ContextualRepositoryProviderFactory(Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public ContextualRepositoryProvider get() {
    // Each call constructs a separate object, so any state it keeps is not shared between results
    // of get().
    return new ContextualRepositoryProvider(friendsRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static ContextualRepositoryProviderFactory create(Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    // Same effect as the constructor.
    return new ContextualRepositoryProviderFactory(friendsRepositoryProvider, schedulersFacadeProvider);
  }
}
