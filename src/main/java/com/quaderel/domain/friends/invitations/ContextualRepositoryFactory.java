/*
 * Creates a new ContextualRepository from a friends repository and a schedulers facade on every
 * get() call.
 */
package com.quaderel.domain.friends.invitations;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.FriendsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ContextualRepository. Storing providers defers resolving FriendsRepository and
 * the schedulers until get().
 */
public final class ContextualRepositoryFactory implements Factory {
  private final Provider<FriendsRepository> friendsRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public ContextualRepositoryFactory(Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public ContextualRepository get() {
    // Friends repository first, then schedulers, in Java's left-to-right order; a provider that
    // throws stops construction and the exception reaches the caller.
    return new ContextualRepository(friendsRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static ContextualRepositoryFactory create(Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    // Static wrapper over the constructor with identical parameter order; no instance is shared
    // between calls.
    return new ContextualRepositoryFactory(friendsRepositoryProvider, schedulersFacadeProvider);
  }
}
