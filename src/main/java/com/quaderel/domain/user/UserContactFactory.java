/*
 * Supplies UpdateMyProfileUseCase instances to Dagger. create() stores a UserRepository provider
 * and a SchedulersFacade provider, and each get() resolves them and builds a new use case.
 */
package com.quaderel.domain.user;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserContactFactory implements Factory<UpdateMyProfileUseCase> {
    private final Provider<UserRepository> repositoryProvider;
    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    /**
     * Stores providers as given, with no null check, so a null provider fails with a
     * NullPointerException only when newInstance() runs.
     */
    public UserContactFactory(Provider<UserRepository> repositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulersFacadeProvider = schedulersFacadeProvider;
    }

    @Override
    public UpdateMyProfileUseCase get() {
        return newInstance();
    }

    public UpdateMyProfileUseCase newInstance() {
        // Passes the repository first and schedulers second, and each call yields a new object.
        return new UpdateMyProfileUseCase(repositoryProvider.get(), schedulersFacadeProvider.get());
    }

    public static UserContactFactory create(Provider<UserRepository> repositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        return new UserContactFactory(repositoryProvider, schedulersFacadeProvider);
    }
}
