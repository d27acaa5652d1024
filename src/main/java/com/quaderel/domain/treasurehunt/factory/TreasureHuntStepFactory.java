package com.quaderel.domain.treasurehunt.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds TreasureHuntStep from RestDomainRepository and SchedulersFacade. Every get() constructs a
 * new one.
 */
public final class TreasureHuntStepFactory implements Factory<TreasureHuntStep> {
    private final Provider<RestDomainRepository> repositoryProvider;
    private final Provider<SchedulersFacade> sessionProvider;

    public TreasureHuntStepFactory(Provider<RestDomainRepository> repositoryProvider,
                                   Provider<SchedulersFacade> sessionProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public TreasureHuntStep get() {
        return newInstance();
    }

    /**
     * Providers are resolved per call, so the repository and schedulers are shared only if their
     * providers return the same objects.
     */
    public TreasureHuntStep newInstance() {
        return new TreasureHuntStep(repositoryProvider.get(), sessionProvider.get());
    }

    public static TreasureHuntStepFactory create(
            Provider<RestDomainRepository> repositoryProvider,
            Provider<SchedulersFacade> sessionProvider
    ) {
        return new TreasureHuntStepFactory(repositoryProvider, sessionProvider);
    }
}
