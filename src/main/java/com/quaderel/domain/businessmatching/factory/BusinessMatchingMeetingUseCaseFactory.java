package com.quaderel.domain.businessmatching.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.BusinessMatchingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new BusinessMatchingMeetingUseCase on every get(). It keeps only providers, so
 * dependencies are looked up at build time, not when the factory is made.
 */
public final class BusinessMatchingMeetingUseCaseFactory implements Factory<BusinessMatchingMeetingUseCase> {
    
    private final Provider<BusinessMatchingRepository> repository;
    
    private final Provider<SchedulersFacade> clock;
    
    @Override
    public BusinessMatchingMeetingUseCase get() {
        // Delegates so that injection and direct calls wire the use case the same way.
        return createInstance();
    }

    
    public BusinessMatchingMeetingUseCaseFactory(Provider<BusinessMatchingRepository> repository,
                                                 Provider<SchedulersFacade> clock) {
        this.repository = repository;
        this.clock = clock;
    }

    
    public BusinessMatchingMeetingUseCase createInstance() {
        // A null provider surfaces here as NullPointerException, since the constructor never
        // checks its arguments.
        return new BusinessMatchingMeetingUseCase(repository.get(), clock.get());
    }

    
    public static BusinessMatchingMeetingUseCaseFactory newInstance(Provider<BusinessMatchingRepository> repository,
                                                                    Provider<SchedulersFacade> clock) {
        return new BusinessMatchingMeetingUseCaseFactory(repository, clock);
    }
}
