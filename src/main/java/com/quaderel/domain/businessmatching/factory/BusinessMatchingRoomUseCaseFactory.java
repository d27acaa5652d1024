/*
 * Builds BusinessMatchingRoomUseCase objects for Dagger's Factory interface from a
 * RestDomainRepository provider and a SchedulersFacade provider. Nothing is resolved at
 * construction. Each get() call goes through createInstance() and returns a new use case.
 */
package com.quaderel.domain.businessmatching.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BusinessMatchingRoomUseCaseFactory implements Factory<BusinessMatchingRoomUseCase> {
    
    private final Provider<RestDomainRepository> repository;
    
    private final Provider<SchedulersFacade> schedulersFacade;
    
    @Override
    public BusinessMatchingRoomUseCase get() {
        return createInstance();
    }

    
    public BusinessMatchingRoomUseCaseFactory(Provider<RestDomainRepository> repository,
                                              Provider<SchedulersFacade> schedulersFacade) {
        this.repository = repository;
        this.schedulersFacade = schedulersFacade;
    }

    
    public BusinessMatchingRoomUseCase createInstance() {
        // Both providers are asked for a value on every call, so the use case gets whatever they
        // supply at that moment, shared or new.
        return new BusinessMatchingRoomUseCase(repository.get(), schedulersFacade.get());
    }

    
    public static BusinessMatchingRoomUseCaseFactory newInstance(Provider<RestDomainRepository> repository,
                                                                 Provider<SchedulersFacade> schedulersFacade) {
        return new BusinessMatchingRoomUseCaseFactory(repository, schedulersFacade);
    }
}
