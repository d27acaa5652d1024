package com.quaderel.domain.businessmatching.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import com.quaderel.domain.repository.work.reminder.BusinessMatchingReminderRepository;
import com.quaderel.domain.repository.storage.BusinessMatchingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces a new LoadBusinessMatchingMeetings per get(). Its dependencies are the meeting store,
 * the reminder store, the current-event use case and schedulers.
 */
public final class LoadBusinessMatchingMeetingsFactory implements Factory<LoadBusinessMatchingMeetings> {
    
    private final Provider<BusinessMatchingRepository> repository;
    
    private final Provider<BusinessMatchingReminderRepository> settings;
    
    private final Provider<GetCurrentEventUseCase> eventSource;
    
    private final Provider<SchedulersFacade> clock;
    
    @Override
    public LoadBusinessMatchingMeetings get() {
        return createInstance();
    }

    
    /**
     * Nothing is resolved or null-checked here. Failures from bad providers appear only at the
     * first get().
     */
    public LoadBusinessMatchingMeetingsFactory(Provider<BusinessMatchingRepository> repository,
                                               Provider<BusinessMatchingReminderRepository> settings,
                                               Provider<GetCurrentEventUseCase> eventSource,
                                               Provider<SchedulersFacade> clock) {
        this.repository = repository;
        this.settings = settings;
        this.eventSource = eventSource;
        this.clock = clock;
    }

    
    public LoadBusinessMatchingMeetings createInstance() {
        // Calls the four providers once each per build, in declaration order. eventSource may
        // yield a new GetCurrentEventUseCase every time unless its provider shares one.
        return new LoadBusinessMatchingMeetings(repository.get(), settings.get(), eventSource.get(), clock.get());
    }

    
    public static LoadBusinessMatchingMeetingsFactory newInstance(Provider<BusinessMatchingRepository> repository,
                                                                  Provider<BusinessMatchingReminderRepository> settings,
                                                                  Provider<GetCurrentEventUseCase> eventSource,
                                                                  Provider<SchedulersFacade> clock) {
        // Static equivalent of the constructor, with identical argument order.
        return new LoadBusinessMatchingMeetingsFactory(repository, settings, eventSource, clock);
    }
}
