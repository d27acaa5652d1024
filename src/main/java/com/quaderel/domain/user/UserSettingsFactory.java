/*
 * Supplies GetLocalCurrentUserUseCase instances to Dagger. Construction keeps a UserRepository
 * provider and a SchedulersFacade provider, and every get() resolves both into a newly made use
 * case.
 */
package com.quaderel.domain.user;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSettingsFactory implements Factory<GetLocalCurrentUserUseCase> {
    /**
     * Asked once per newInstance() call, so whether the repository behind it is shared or new each
     * time is up to that provider's binding.
     */
    private final Provider<UserRepository> repositoryProvider;
    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    public UserSettingsFactory(Provider<UserRepository> repositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulersFacadeProvider = schedulersFacadeProvider;
    }

    @Override
    public GetLocalCurrentUserUseCase get() {
        return newInstance();
    }

    public GetLocalCurrentUserUseCase newInstance() {
        // Nothing is memoised between calls.
        return new GetLocalCurrentUserUseCase(repositoryProvider.get(), schedulersFacadeProvider.get());
    }

    public static UserSettingsFactory create(
            Provider<UserRepository> repositoryProvider,
            Provider<SchedulersFacade> schedulersFacadeProvider) {
        return new UserSettingsFactory(repositoryProvider, schedulersFacadeProvider);
    }
}
