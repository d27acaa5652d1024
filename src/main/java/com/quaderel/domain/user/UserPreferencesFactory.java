/*
 * Builds a fresh UserPreferences on each get() for Dagger, passing it the UserRepository and
 * SchedulersFacade obtained from the two providers held since create().
 */
package com.quaderel.domain.user;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * No instance is kept here, so callers wanting one shared UserPreferences must hold on to a
 * returned object themselves.
 */
public final class UserPreferencesFactory implements Factory<UserPreferences> {
    private final Provider<UserRepository> repositoryProvider;
    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    public UserPreferencesFactory(Provider<UserRepository> repositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulersFacadeProvider = schedulersFacadeProvider;
    }

    @Override
    public UserPreferences get() {
        return newInstance();
    }

    public UserPreferences newInstance() {
        // Both providers are queried at call time, not at construction.
        return new UserPreferences(repositoryProvider.get(), schedulersFacadeProvider.get());
    }

    public static UserPreferencesFactory create(
            Provider<UserRepository> repositoryProvider,
            Provider<SchedulersFacade> schedulersFacadeProvider
    ) {
        return new UserPreferencesFactory(repositoryProvider, schedulersFacadeProvider);
    }
}
