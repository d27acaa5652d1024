/*
 * Builds BusinessMatchingMeetingRepository objects for Dagger's Factory interface by combining a
 * BusinessMatchingRepository provider with a SchedulersFacade provider. get() delegates to
 * createInstance(), which asks each provider for its value and constructs a new object every time.
 */
package com.quaderel.domain.businessmatching.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.BusinessMatchingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BusinessMatchingMeetingRepositoryFactory implements Factory<BusinessMatchingMeetingRepository> {
    
    private final Provider<BusinessMatchingRepository> repository;
    
    private final Provider<SchedulersFacade> schedulersFacade;
    
    @Override
    public BusinessMatchingMeetingRepository get() {
        return createInstance();
    }

    
    public BusinessMatchingMeetingRepositoryFactory(Provider<BusinessMatchingRepository> repository,
                                                    Provider<SchedulersFacade> schedulersFacade) {
        this.repository = repository;
        this.schedulersFacade = schedulersFacade;
    }

    
    public BusinessMatchingMeetingRepository createInstance() {
        // The BusinessMatchingRepository provider is queried before the scheduler provider. If it
        // throws, schedulersFacade.get() never runs and nothing is constructed.
        return new BusinessMatchingMeetingRepository(repository.get(), schedulersFacade.get());
    }

    
    public static BusinessMatchingMeetingRepositoryFactory newInstance(Provider<BusinessMatchingRepository> repository,
                                                                       Provider<SchedulersFacade> schedulersFacade) {
        return new BusinessMatchingMeetingRepositoryFactory(repository, schedulersFacade);
    }
}
