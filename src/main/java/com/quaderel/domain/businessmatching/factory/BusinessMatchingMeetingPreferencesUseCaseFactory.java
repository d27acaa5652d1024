package com.quaderel.domain.businessmatching.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.BusinessMatchingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Hands out a new BusinessMatchingMeetingPreferencesUseCase on each get(). It holds providers
 * rather than ready objects.
 */
public final class BusinessMatchingMeetingPreferencesUseCaseFactory implements Factory<BusinessMatchingMeetingPreferencesUseCase> {
    
    private final Provider<BusinessMatchingRepository> repository;
    
    private final Provider<SchedulersFacade> clock;
    
    @Override
    public BusinessMatchingMeetingPreferencesUseCase get() {
        return createInstance();
    }

    
    public BusinessMatchingMeetingPreferencesUseCaseFactory(Provider<BusinessMatchingRepository> repository,
                                                            Provider<SchedulersFacade> clock) {
        // No null checks are made here. A missing provider shows up only when an instance is first
        // requested.
        this.repository = repository;
        this.clock = clock;
    }

    
    public BusinessMatchingMeetingPreferencesUseCase createInstance() {
        // Calls the repository provider and then the scheduler provider, once each per instance.
        return new BusinessMatchingMeetingPreferencesUseCase(repository.get(), clock.get());
    }

    
    public static BusinessMatchingMeetingPreferencesUseCaseFactory newInstance(Provider<BusinessMatchingRepository> repository,
                                                                               Provider<SchedulersFacade> clock) {
        return new BusinessMatchingMeetingPreferencesUseCaseFactory(repository, clock);
    }
}
