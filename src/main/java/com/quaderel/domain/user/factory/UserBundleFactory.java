package com.quaderel.domain.user.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds UserBundle from RestDomainRepository and SchedulersFacade, a new one for every get()
 * call.
 */
public final class UserBundleFactory implements Factory<UserBundle> {
    private final Provider<RestDomainRepository> repositoryProvider;
    private final Provider<SchedulersFacade> sessionProvider;

    public UserBundleFactory(Provider<RestDomainRepository> repositoryProvider, Provider<SchedulersFacade> sessionProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public UserBundle get() {
        return newInstance();
    }

    /**
     * Dependencies come from the providers on each call, so instances share them only if the
     * providers do.
     */
    public UserBundle newInstance() {
        return new UserBundle(repositoryProvider.get(), sessionProvider.get());
    }

    public static UserBundleFactory create(Provider<RestDomainRepository> repositoryProvider, Provider<SchedulersFacade> sessionProvider) {
        return new UserBundleFactory(repositoryProvider, sessionProvider);
    }
}
