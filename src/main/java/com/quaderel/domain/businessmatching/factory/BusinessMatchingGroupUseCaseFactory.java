/*
 * Creates BusinessMatchingGroupUseCase objects for Dagger's Factory interface, each built from the
 * current values of a RestDomainRepository provider and a SchedulersFacade provider. get() and
 * createInstance() behave alike: both construct a new use case per call.
 */
package com.quaderel.domain.businessmatching.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BusinessMatchingGroupUseCaseFactory implements Factory<BusinessMatchingGroupUseCase> {
    
    private final Provider<RestDomainRepository> repository;
    
    private final Provider<SchedulersFacade> schedulersFacade;
    
    @Override
    public BusinessMatchingGroupUseCase get() {
        return createInstance();
    }

    
    public BusinessMatchingGroupUseCaseFactory(Provider<RestDomainRepository> repository,
                                               Provider<SchedulersFacade> schedulersFacade) {
        this.repository = repository;
        this.schedulersFacade = schedulersFacade;
    }

    
    public BusinessMatchingGroupUseCase createInstance() {
        // Providers are resolved at call time, not at construction. A provider that later returns
        // a different object therefore yields use cases with different dependencies.
        return new BusinessMatchingGroupUseCase(repository.get(), schedulersFacade.get());
    }

    
    public static BusinessMatchingGroupUseCaseFactory newInstance(Provider<RestDomainRepository> repository,
                                                                  Provider<SchedulersFacade> schedulersFacade) {
        return new BusinessMatchingGroupUseCaseFactory(repository, schedulersFacade);
    }
}
