package com.quaderel.domain.user;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates UserPreferences instances from the user repository and schedulers. No instance is held
 * between calls.
 */
public final class UserPreferencesFactory implements Factory<UserPreferences> {
    private final Provider<UserRepository> repositoryProvider;
    private final Provider<SchedulersFacade> sessionProvider;

    public UserPreferencesFactory(Provider<UserRepository> repositoryProvider, Provider<SchedulersFacade> sessionProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public UserPreferences get() {
        return newInstance();
    }

    /**
     * Providers are read at each call, so whether instances share a repository follows the
     * providers' scoping.
     */
    public UserPreferences newInstance() {
        return new UserPreferences(repositoryProvider.get(), sessionProvider.get());
    }

    public static UserPreferencesFactory create(
            Provider<UserRepository> repositoryProvider,
            Provider<SchedulersFacade> sessionProvider
    ) {
        return new UserPreferencesFactory(repositoryProvider, sessionProvider);
    }
}
