/*
 * Produces GetBusinessMatchingComponentForMeetingUseCase objects for Dagger's Factory interface
 * from a BusinessMatchingRepository provider and a SchedulersFacade provider. The providers are
 * stored at construction, and each get() call resolves them through createInstance() to build a
 * new use case.
 */
package com.quaderel.domain.businessmatching.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.BusinessMatchingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetBusinessMatchingComponentForMeetingUseCaseFactory implements Factory<GetBusinessMatchingComponentForMeetingUseCase> {
    
    private final Provider<BusinessMatchingRepository> repository;
    
    private final Provider<SchedulersFacade> schedulersFacade;
    
    @Override
    public GetBusinessMatchingComponentForMeetingUseCase get() {
        return createInstance();
    }

    
    public GetBusinessMatchingComponentForMeetingUseCaseFactory(Provider<BusinessMatchingRepository> repository,
                                                                Provider<SchedulersFacade> schedulersFacade) {
        this.repository = repository;
        this.schedulersFacade = schedulersFacade;
    }

    
    public GetBusinessMatchingComponentForMeetingUseCase createInstance() {
        // Each call asks both providers again, so two use cases built here share a repository only
        // if that provider returns the same object twice.
        return new GetBusinessMatchingComponentForMeetingUseCase(repository.get(), schedulersFacade.get());
    }

    
    public static GetBusinessMatchingComponentForMeetingUseCaseFactory newInstance(Provider<BusinessMatchingRepository> repository,
                                                                                   Provider<SchedulersFacade> schedulersFacade) {
        return new GetBusinessMatchingComponentForMeetingUseCaseFactory(repository, schedulersFacade);
    }
}
