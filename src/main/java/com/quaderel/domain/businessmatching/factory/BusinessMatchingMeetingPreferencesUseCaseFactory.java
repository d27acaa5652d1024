/*
 * Produces BusinessMatchingMeetingPreferencesUseCase objects for Dagger's Factory interface from a
 * BusinessMatchingRepository provider and a SchedulersFacade provider. The providers are kept as
 * final fields, and every get() goes through createInstance(), so each request builds a separate
 * use case.
 */
package com.quaderel.domain.businessmatching.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.BusinessMatchingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BusinessMatchingMeetingPreferencesUseCaseFactory implements Factory<BusinessMatchingMeetingPreferencesUseCase> {
    
    private final Provider<BusinessMatchingRepository> repository;
    
    private final Provider<SchedulersFacade> schedulersFacade;
    
    @Override
    public BusinessMatchingMeetingPreferencesUseCase get() {
        return createInstance();
    }

    
    /**
     * Stores both providers without a null check. A missing one surfaces as a NullPointerException
     * inside createInstance(), not during construction.
     */
    public BusinessMatchingMeetingPreferencesUseCaseFactory(Provider<BusinessMatchingRepository> repository,
                                                            Provider<SchedulersFacade> schedulersFacade) {
        this.repository = repository;
        this.schedulersFacade = schedulersFacade;
    }

    
    public BusinessMatchingMeetingPreferencesUseCase createInstance() {
        return new BusinessMatchingMeetingPreferencesUseCase(repository.get(), schedulersFacade.get());
    }

    
    public static BusinessMatchingMeetingPreferencesUseCaseFactory newInstance(Provider<BusinessMatchingRepository> repository,
                                                                               Provider<SchedulersFacade> schedulersFacade) {
        return new BusinessMatchingMeetingPreferencesUseCaseFactory(repository, schedulersFacade);
    }
}
