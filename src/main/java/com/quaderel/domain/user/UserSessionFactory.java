/*
 * Supplies LoadMyProfileUseCase objects through Dagger's Factory. Each get() reads a
 * UserRepository and a SchedulersFacade from the providers passed to create() and constructs a new
 * use case from them.
 */
package com.quaderel.domain.user;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSessionFactory implements Factory<LoadMyProfileUseCase> {
    private final Provider<UserRepository> repositoryProvider;
    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    public UserSessionFactory(Provider<UserRepository> repositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulersFacadeProvider = schedulersFacadeProvider;
    }

    @Override
    public LoadMyProfileUseCase get() {
        // Follows the same path as newInstance(). The factory keeps no reference to what it
        // returns, so each call gives a different object.
        return newInstance();
    }

    public LoadMyProfileUseCase newInstance() {
        // Arguments go repository first, then schedulers.
        return new LoadMyProfileUseCase(repositoryProvider.get(), schedulersFacadeProvider.get());
    }

    public static UserSessionFactory create(Provider<UserRepository> repositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        return new UserSessionFactory(repositoryProvider, schedulersFacadeProvider);
    }
}
