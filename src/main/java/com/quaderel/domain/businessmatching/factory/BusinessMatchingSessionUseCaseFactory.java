/*
 * Supplies BusinessMatchingSessionUseCase objects for Dagger's Factory interface, built from a
 * BusinessMatchingRepository provider and a SchedulersFacade provider. get() delegates to
 * createInstance(), so every request constructs a separate use case from the providers' current
 * values.
 */
package com.quaderel.domain.businessmatching.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.BusinessMatchingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BusinessMatchingSessionUseCaseFactory implements Factory<BusinessMatchingSessionUseCase> {
    
    private final Provider<BusinessMatchingRepository> repository;
    
    private final Provider<SchedulersFacade> schedulersFacade;
    
    @Override
    public BusinessMatchingSessionUseCase get() {
        return createInstance();
    }

    
    /**
     * Only stores the two providers. A null one is not rejected here and fails later, when
     * createInstance() calls get() on it.
     */
    public BusinessMatchingSessionUseCaseFactory(Provider<BusinessMatchingRepository> repository,
                                                 Provider<SchedulersFacade> schedulersFacade) {
        this.repository = repository;
        this.schedulersFacade = schedulersFacade;
    }

    
    public BusinessMatchingSessionUseCase createInstance() {
        return new BusinessMatchingSessionUseCase(repository.get(), schedulersFacade.get());
    }

    
    public static BusinessMatchingSessionUseCaseFactory newInstance(Provider<BusinessMatchingRepository> repository,
                                                                    Provider<SchedulersFacade> schedulersFacade) {
        return new BusinessMatchingSessionUseCaseFactory(repository, schedulersFacade);
    }
}
