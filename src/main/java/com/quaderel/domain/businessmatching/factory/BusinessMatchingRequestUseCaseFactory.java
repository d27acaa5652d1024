/*
 * Creates BusinessMatchingRequestUseCase objects for Dagger's Factory interface, each built from a
 * BusinessMatchingRepository and a SchedulersFacade fetched from providers at that moment. get()
 * and createInstance() both return a new use case on every call.
 */
package com.quaderel.domain.businessmatching.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.BusinessMatchingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BusinessMatchingRequestUseCaseFactory implements Factory<BusinessMatchingRequestUseCase> {
    
    private final Provider<BusinessMatchingRepository> repository;
    
    private final Provider<SchedulersFacade> schedulersFacade;
    
    @Override
    public BusinessMatchingRequestUseCase get() {
        return createInstance();
    }

    
    public BusinessMatchingRequestUseCaseFactory(Provider<BusinessMatchingRepository> repository,
                                                 Provider<SchedulersFacade> schedulersFacade) {
        this.repository = repository;
        this.schedulersFacade = schedulersFacade;
    }

    
    public BusinessMatchingRequestUseCase createInstance() {
        // Arguments are evaluated left to right. The repository is fetched first, and a failure
        // there skips the scheduler provider entirely.
        return new BusinessMatchingRequestUseCase(repository.get(), schedulersFacade.get());
    }

    
    public static BusinessMatchingRequestUseCaseFactory newInstance(Provider<BusinessMatchingRepository> repository,
                                                                    Provider<SchedulersFacade> schedulersFacade) {
        return new BusinessMatchingRequestUseCaseFactory(repository, schedulersFacade);
    }
}
