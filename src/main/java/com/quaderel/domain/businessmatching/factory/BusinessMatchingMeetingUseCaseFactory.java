/*
 * Supplies BusinessMatchingMeetingUseCase instances for Dagger's Factory interface, wiring in a
 * BusinessMatchingRepository and a SchedulersFacade taken from providers at build time. No
 * instance is cached: get() calls createInstance(), which always constructs a new use case.
 */
package com.quaderel.domain.businessmatching.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.BusinessMatchingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BusinessMatchingMeetingUseCaseFactory implements Factory<BusinessMatchingMeetingUseCase> {
    
    private final Provider<BusinessMatchingRepository> repository;
    
    private final Provider<SchedulersFacade> schedulersFacade;
    
    @Override
    public BusinessMatchingMeetingUseCase get() {
        return createInstance();
    }

    
    public BusinessMatchingMeetingUseCaseFactory(Provider<BusinessMatchingRepository> repository,
                                                 Provider<SchedulersFacade> schedulersFacade) {
        this.repository = repository;
        this.schedulersFacade = schedulersFacade;
    }

    
    public BusinessMatchingMeetingUseCase createInstance() {
        return new BusinessMatchingMeetingUseCase(repository.get(), schedulersFacade.get());
    }

    
    /**
     * Takes the same providers in the same order as the constructor and returns a new factory on
     * each call.
     */
    public static BusinessMatchingMeetingUseCaseFactory newInstance(Provider<BusinessMatchingRepository> repository,
                                                                    Provider<SchedulersFacade> schedulersFacade) {
        return new BusinessMatchingMeetingUseCaseFactory(repository, schedulersFacade);
    }
}
