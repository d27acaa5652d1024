/*
 * Builds a new UserBundle on each get() for Dagger, from a RestDomainRepository and a
 * SchedulersFacade read out of the providers passed to create().
 */
package com.quaderel.domain.user.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserBundleFactory implements Factory<UserBundle> {
    private final Provider<RestDomainRepository> repositoryProvider;
    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    /**
     * Keeps the providers unresolved and unchecked, so a null one only fails once newInstance()
     * calls get() on it.
     */
    public UserBundleFactory(Provider<RestDomainRepository> repositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulersFacadeProvider = schedulersFacadeProvider;
    }

    @Override
    public UserBundle get() {
        return newInstance();
    }

    public UserBundle newInstance() {
        // Passes the repository first and schedulers second, both fetched on each call.
        return new UserBundle(repositoryProvider.get(), schedulersFacadeProvider.get());
    }

    public static UserBundleFactory create(Provider<RestDomainRepository> repositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        return new UserBundleFactory(repositoryProvider, schedulersFacadeProvider);
    }
}
