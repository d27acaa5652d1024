/*
 * Supplies JoinVideoCallWithUserUseCase objects via Dagger's Factory, giving each a
 * RestDomainRepository and a SchedulersFacade read from the providers captured at construction.
 */
package com.quaderel.domain.user.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserBundleDetailsFactory implements Factory<JoinVideoCallWithUserUseCase> {
    /**
     * Typed to RestDomainRepository. Changing the repository type means editing this field, the
     * constructor and create() together, since all three spell it out.
     */
    private final Provider<RestDomainRepository> repositoryProvider;
    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    public UserBundleDetailsFactory(Provider<RestDomainRepository> repositoryProvider,
                                    Provider<SchedulersFacade> schedulersFacadeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulersFacadeProvider = schedulersFacadeProvider;
    }

    @Override
    public JoinVideoCallWithUserUseCase get() {
        return newInstance();
    }

    public JoinVideoCallWithUserUseCase newInstance() {
        // Both providers are read on each call and nothing is cached, so two calls yield two use
        // cases.
        return new JoinVideoCallWithUserUseCase(repositoryProvider.get(),
                schedulersFacadeProvider.get());
    }

    public static UserBundleDetailsFactory create(
            Provider<RestDomainRepository> repositoryProvider,
            Provider<SchedulersFacade> schedulersFacadeProvider) {
        return new UserBundleDetailsFactory(repositoryProvider, schedulersFacadeProvider);
    }
}
