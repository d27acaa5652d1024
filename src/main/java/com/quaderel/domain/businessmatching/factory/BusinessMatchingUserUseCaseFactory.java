/*
 * Creates BusinessMatchingUserUseCase objects for Dagger's Factory interface from a
 * BusinessMatchingRepository provider and a SchedulersFacade provider, building a new one on each
 * get(). Because Dagger's Factory extends Provider, an instance of this class can serve as the
 * Provider<BusinessMatchingUserUseCase> that LoadBusinessMatchingFactory takes.
 */
package com.quaderel.domain.businessmatching.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.BusinessMatchingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BusinessMatchingUserUseCaseFactory implements Factory<BusinessMatchingUserUseCase> {
    
    private final Provider<BusinessMatchingRepository> repository;
    
    private final Provider<SchedulersFacade> schedulersFacade;
    
    @Override
    public BusinessMatchingUserUseCase get() {
        return createInstance();
    }

    
    public BusinessMatchingUserUseCaseFactory(Provider<BusinessMatchingRepository> repository,
                                              Provider<SchedulersFacade> schedulersFacade) {
        this.repository = repository;
        this.schedulersFacade = schedulersFacade;
    }

    
    public BusinessMatchingUserUseCase createInstance() {
        // Resolves the repository and then the scheduler facade on each call. No result is kept
        // between calls.
        return new BusinessMatchingUserUseCase(repository.get(), schedulersFacade.get());
    }

    
    public static BusinessMatchingUserUseCaseFactory newInstance(Provider<BusinessMatchingRepository> repository,
                                                                 Provider<SchedulersFacade> schedulersFacade) {
        return new BusinessMatchingUserUseCaseFactory(repository, schedulersFacade);
    }
}
