/*
 * Supplies GetTreasureHuntLeaderBoardUseCase instances to Dagger. It keeps a RestDomainRepository
 * provider and a SchedulersFacade provider, and each get() pulls one value from each and passes
 * them, repository first, into a new use case.
 */
package com.quaderel.domain.treasurehunt.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TreasureHuntDetailsFactory implements Factory<GetTreasureHuntLeaderBoardUseCase> {
    /**
     * The repository type here is RestDomainRepository, so swapping in another type means changing
     * this field, the constructor and create() together.
     */
    private final Provider<RestDomainRepository> repositoryProvider;
    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    public TreasureHuntDetailsFactory(Provider<RestDomainRepository> repositoryProvider,
                                      Provider<SchedulersFacade> schedulersFacadeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulersFacadeProvider = schedulersFacadeProvider;
    }

    @Override
    public GetTreasureHuntLeaderBoardUseCase get() {
        return newInstance();
    }

    public GetTreasureHuntLeaderBoardUseCase newInstance() {
        // Builds a new object on every call, and nothing is memoised.
        return new GetTreasureHuntLeaderBoardUseCase(repositoryProvider.get(), schedulersFacadeProvider.get());
    }

    public static TreasureHuntDetailsFactory create(
            Provider<RestDomainRepository> repositoryProvider,
            Provider<SchedulersFacade> schedulersFacadeProvider
    ) {
        return new TreasureHuntDetailsFactory(repositoryProvider, schedulersFacadeProvider);
    }
}
