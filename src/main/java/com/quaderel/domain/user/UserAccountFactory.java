/*
 * Supplies GetMyProfileUseCase objects via Dagger's Factory, building each from a UserRepository
 * and a SchedulersFacade read from the providers captured by create().
 */
package com.quaderel.domain.user;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAccountFactory implements Factory<GetMyProfileUseCase> {
    /**
     * Read anew inside every newInstance() call instead of once at construction, so the binding of
     * this provider decides whether use cases share a repository.
     */
    private final Provider<UserRepository> repositoryProvider;
    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    public UserAccountFactory(Provider<UserRepository> repositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulersFacadeProvider = schedulersFacadeProvider;
    }

    @Override
    public GetMyProfileUseCase get() {
        // Returns a distinct use case on every call, since newInstance() always constructs one.
        return newInstance();
    }

    public GetMyProfileUseCase newInstance() {
        return new GetMyProfileUseCase(repositoryProvider.get(), schedulersFacadeProvider.get());
    }

    public static UserAccountFactory create(Provider<UserRepository> repositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        return new UserAccountFactory(repositoryProvider, schedulersFacadeProvider);
    }
}
