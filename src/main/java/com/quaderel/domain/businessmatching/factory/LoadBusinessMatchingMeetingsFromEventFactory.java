package com.quaderel.domain.businessmatching.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.BusinessMatchingRepository;
import com.quaderel.domain.repository.storage.EventsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds LoadBusinessMatchingMeetingsFromEvent from the events store, the meeting store, a
 * LoadBusinessMatchingMeetings helper and schedulers. A new one is built on every get().
 */
public final class LoadBusinessMatchingMeetingsFromEventFactory implements Factory<LoadBusinessMatchingMeetingsFromEvent> {
    
    private final Provider<EventsRepository> source;
    
    private final Provider<BusinessMatchingRepository> repository;
    
    private final Provider<LoadBusinessMatchingMeetings> helper;
    
    private final Provider<SchedulersFacade> clock;
    
    @Override
    public LoadBusinessMatchingMeetingsFromEvent get() {
        return createInstance();
    }

    
    /**
     * Parameter order must match createInstance and newInstance. All four types differ, so the
     * compiler rejects a swap.
     */
    public LoadBusinessMatchingMeetingsFromEventFactory(Provider<EventsRepository> source,
                                                        Provider<BusinessMatchingRepository> repository,
                                                        Provider<LoadBusinessMatchingMeetings> helper,
                                                        Provider<SchedulersFacade> clock) {
        this.source = source;
        this.repository = repository;
        this.helper = helper;
        this.clock = clock;
    }

    
    public LoadBusinessMatchingMeetingsFromEvent createInstance() {
        // helper.get() runs on every build, so each instance may get its own
        // LoadBusinessMatchingMeetings unless that provider returns a shared one. Providers are
        // resolved in declaration order.
        return new LoadBusinessMatchingMeetingsFromEvent(source.get(), repository.get(), helper.get(), clock.get());
    }

    
    public static LoadBusinessMatchingMeetingsFromEventFactory newInstance(Provider<EventsRepository> source,
                                                                           Provider<BusinessMatchingRepository> repository,
                                                                           Provider<LoadBusinessMatchingMeetings> helper,
                                                                           Provider<SchedulersFacade> clock) {
        // Only wraps the providers; no dependency is resolved until an instance is requested.
        return new LoadBusinessMatchingMeetingsFromEventFactory(source, repository, helper, clock);
    }
}
