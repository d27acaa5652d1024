package com.quaderel.domain.businessmatching.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds LoadBusinessMatching from a user use case and a meetings loader plus schedulers. Each
 * get() creates a new object.
 */
public final class LoadBusinessMatchingFactory implements Factory<LoadBusinessMatching> {
    
    private final Provider<BusinessMatchingUserUseCase> first;
    
    private final Provider<LoadBusinessMatchingMeetings> second;
    
    private final Provider<SchedulersFacade> clock;
    
    @Override
    public LoadBusinessMatching get() {
        return createInstance();
    }

    
    /**
     * The first and second names map to BusinessMatchingUserUseCase and
     * LoadBusinessMatchingMeetings respectively. Their distinct types keep the order
     * compiler-checked.
     */
    public LoadBusinessMatchingFactory(Provider<BusinessMatchingUserUseCase> first,
                                       Provider<LoadBusinessMatchingMeetings> second,
                                       Provider<SchedulersFacade> clock) {
        this.first = first;
        this.second = second;
        this.clock = clock;
    }

    
    public LoadBusinessMatching createInstance() {
        // Resolves first, then second, then clock. Each nested use case is obtained from its
        // provider per build, so it may be new each time.
        return new LoadBusinessMatching(first.get(), second.get(), clock.get());
    }

    
    public static LoadBusinessMatchingFactory newInstance(Provider<BusinessMatchingUserUseCase> first,
                                                          Provider<LoadBusinessMatchingMeetings> second,
                                                          Provider<SchedulersFacade> clock) {
        return new LoadBusinessMatchingFactory(first, second, clock);
    }
}
