/*
 * Supplies GetMyTreasureHuntTreasuresUseCase instances through Dagger's Factory. Construction
 * records a RestDomainRepository provider and a SchedulersFacade provider, and each get() resolves
 * both into a newly built use case.
 */
package com.quaderel.domain.treasurehunt.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TreasureHuntSummaryFactory implements Factory<GetMyTreasureHuntTreasuresUseCase> {
    private final Provider<RestDomainRepository> repositoryProvider;
    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    /**
     * Accepts providers rather than values, so nothing is resolved until the first get(), and a
     * null provider goes unnoticed until then.
     */
    public TreasureHuntSummaryFactory(Provider<RestDomainRepository> repositoryProvider,
                                      Provider<SchedulersFacade> schedulersFacadeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulersFacadeProvider = schedulersFacadeProvider;
    }

    @Override
    public GetMyTreasureHuntTreasuresUseCase get() {
        return newInstance();
    }

    public GetMyTreasureHuntTreasuresUseCase newInstance() {
        // Argument order is repository then schedulers, and no result is cached between calls.
        return new GetMyTreasureHuntTreasuresUseCase(repositoryProvider.get(),
                schedulersFacadeProvider.get());
    }

    public static TreasureHuntSummaryFactory create(
            Provider<RestDomainRepository> repositoryProvider,
            Provider<SchedulersFacade> schedulersFacadeProvider) {
        return new TreasureHuntSummaryFactory(repositoryProvider, schedulersFacadeProvider);
    }
}
