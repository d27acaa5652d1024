/*
 * Creates BusinessMatchingMeetingsUseCase objects for Dagger's Factory interface from a
 * RestDomainRepository provider and a SchedulersFacade provider. Its repository type is
 * RestDomainRepository, not the BusinessMatchingRepository used by the single-meeting factory.
 * Every get() builds a new use case through createInstance().
 */
package com.quaderel.domain.businessmatching.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BusinessMatchingMeetingsUseCaseFactory implements Factory<BusinessMatchingMeetingsUseCase> {
    
    private final Provider<RestDomainRepository> repository;
    
    private final Provider<SchedulersFacade> schedulersFacade;
    
    @Override
    public BusinessMatchingMeetingsUseCase get() {
        return createInstance();
    }

    
    public BusinessMatchingMeetingsUseCaseFactory(Provider<RestDomainRepository> repository,
                                                  Provider<SchedulersFacade> schedulersFacade) {
        this.repository = repository;
        this.schedulersFacade = schedulersFacade;
    }

    
    public BusinessMatchingMeetingsUseCase createInstance() {
        // Both providers are consulted on every call, so the returned use case holds whatever they
        // supply at that moment.
        return new BusinessMatchingMeetingsUseCase(repository.get(), schedulersFacade.get());
    }

    
    public static BusinessMatchingMeetingsUseCaseFactory newInstance(Provider<RestDomainRepository> repository,
                                                                     Provider<SchedulersFacade> schedulersFacade) {
        return new BusinessMatchingMeetingsUseCaseFactory(repository, schedulersFacade);
    }
}
