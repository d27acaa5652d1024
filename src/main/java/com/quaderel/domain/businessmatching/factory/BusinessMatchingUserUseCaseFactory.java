package com.quaderel.domain.businessmatching.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.BusinessMatchingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new BusinessMatchingUserUseCase on each get(). The factory caches nothing.
 */
public final class BusinessMatchingUserUseCaseFactory implements Factory<BusinessMatchingUserUseCase> {
    
    private final Provider<BusinessMatchingRepository> repository;
    
    private final Provider<SchedulersFacade> clock;
    
    @Override
    public BusinessMatchingUserUseCase get() {
        return createInstance();
    }

    
    public BusinessMatchingUserUseCaseFactory(Provider<BusinessMatchingRepository> repository,
                                              Provider<SchedulersFacade> clock) {
        // Stored unresolved, so creating the factory costs nothing and validates nothing.
        this.repository = repository;
        this.clock = clock;
    }

    
    public BusinessMatchingUserUseCase createInstance() {
        // Both providers are resolved per call. Distinct calls yield distinct use case objects.
        return new BusinessMatchingUserUseCase(repository.get(), clock.get());
    }

    
    public static BusinessMatchingUserUseCaseFactory newInstance(Provider<BusinessMatchingRepository> repository,
                                                                 Provider<SchedulersFacade> clock) {
        return new BusinessMatchingUserUseCaseFactory(repository, clock);
    }
}
