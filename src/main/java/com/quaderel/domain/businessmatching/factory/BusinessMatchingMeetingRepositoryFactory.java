package com.quaderel.domain.businessmatching.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.BusinessMatchingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Despite the Repository suffix, this builds BusinessMatchingMeetingRepository from the storage
 * repository plus schedulers. A new object is made on every get().
 */
public final class BusinessMatchingMeetingRepositoryFactory implements Factory<BusinessMatchingMeetingRepository> {
    
    private final Provider<BusinessMatchingRepository> repository;
    
    private final Provider<SchedulersFacade> clock;
    
    @Override
    public BusinessMatchingMeetingRepository get() {
        return createInstance();
    }

    
    public BusinessMatchingMeetingRepositoryFactory(Provider<BusinessMatchingRepository> repository,
                                                    Provider<SchedulersFacade> clock) {
        this.repository = repository;
        this.clock = clock;
    }

    
    public BusinessMatchingMeetingRepository createInstance() {
        // Both providers are resolved on each call. Two builds share dependencies only if those
        // providers return the same instance.
        return new BusinessMatchingMeetingRepository(repository.get(), clock.get());
    }

    
    public static BusinessMatchingMeetingRepositoryFactory newInstance(Provider<BusinessMatchingRepository> repository,
                                                                       Provider<SchedulersFacade> clock) {
        // Static alternative to the constructor with the same argument order; it resolves no
        // provider.
        return new BusinessMatchingMeetingRepositoryFactory(repository, clock);
    }
}
