/*
 * Builds TreasureHuntStep objects for Dagger's Factory contract, feeding each one a
 * RestDomainRepository and a SchedulersFacade taken from the providers handed to create().
 */
package com.quaderel.domain.treasurehunt.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Final and stateless beyond its two providers, so one factory can serve any number of get()
 * calls, each returning a separate TreasureHuntStep.
 */
public final class TreasureHuntStepFactory implements Factory<TreasureHuntStep> {
    private final Provider<RestDomainRepository> repositoryProvider;
    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    public TreasureHuntStepFactory(Provider<RestDomainRepository> repositoryProvider,
                                   Provider<SchedulersFacade> schedulersFacadeProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.schedulersFacadeProvider = schedulersFacadeProvider;
    }

    @Override
    public TreasureHuntStep get() {
        return newInstance();
    }

    public TreasureHuntStep newInstance() {
        // Both providers are asked at call time, so their bindings decide whether steps share a
        // repository.
        return new TreasureHuntStep(repositoryProvider.get(), schedulersFacadeProvider.get());
    }

    public static TreasureHuntStepFactory create(
            Provider<RestDomainRepository> repositoryProvider,
            Provider<SchedulersFacade> schedulersFacadeProvider
    ) {
        return new TreasureHuntStepFactory(repositoryProvider, schedulersFacadeProvider);
    }
}
