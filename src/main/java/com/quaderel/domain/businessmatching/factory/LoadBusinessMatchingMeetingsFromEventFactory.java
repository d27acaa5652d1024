/*
 * Builds LoadBusinessMatchingMeetingsFromEvent objects for Dagger's Factory interface from an
 * EventsRepository, a BusinessMatchingRepository, a LoadBusinessMatchingMeetings use case and a
 * SchedulersFacade, all drawn from providers. The third dependency is itself a use case. If its
 * provider is a LoadBusinessMatchingMeetingsFactory, every build here also queries that factory's
 * four providers. Each get() goes through createInstance() and returns a new object.
 */
package com.quaderel.domain.businessmatching.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.BusinessMatchingRepository;
import com.quaderel.domain.repository.storage.EventsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoadBusinessMatchingMeetingsFromEventFactory implements Factory<LoadBusinessMatchingMeetingsFromEvent> {
    
    /**
     * The only provider of EventsRepository among these factories. It is resolved first on every
     * build.
     */
    private final Provider<EventsRepository> eventsRepository;
    
    private final Provider<BusinessMatchingRepository> repository;
    
    /**
     * Provides a whole LoadBusinessMatchingMeetings use case. Building one here may pull in its
     * repositories, reminders and current-event use case as well.
     */
    private final Provider<LoadBusinessMatchingMeetings> loadBusinessMatchingMeetingsUseCase;
    
    private final Provider<SchedulersFacade> schedulersFacade;
    
    @Override
    public LoadBusinessMatchingMeetingsFromEvent get() {
        return createInstance();
    }

    
    /**
     * Stores the four providers without validation. A null one fails only when createInstance()
     * calls get() on it.
     */
    public LoadBusinessMatchingMeetingsFromEventFactory(Provider<EventsRepository> eventsRepository,
                                                        Provider<BusinessMatchingRepository> repository,
                                                        Provider<LoadBusinessMatchingMeetings> loadBusinessMatchingMeetingsUseCase,
                                                        Provider<SchedulersFacade> schedulersFacade) {
        this.eventsRepository = eventsRepository;
        this.repository = repository;
        this.loadBusinessMatchingMeetingsUseCase = loadBusinessMatchingMeetingsUseCase;
        this.schedulersFacade = schedulersFacade;
    }

    
    public LoadBusinessMatchingMeetingsFromEvent createInstance() {
        // loadBusinessMatchingMeetingsUseCase.get() runs on every build, so each instance may get its own
        // LoadBusinessMatchingMeetings unless that provider returns a shared one. Providers are
        // resolved in declaration order.
        return new LoadBusinessMatchingMeetingsFromEvent(eventsRepository.get(), repository.get(), loadBusinessMatchingMeetingsUseCase.get(), schedulersFacade.get());
    }

    
    /**
     * Same arguments and order as the constructor. It caches nothing, so each call yields a
     * separate factory.
     */
    public static LoadBusinessMatchingMeetingsFromEventFactory newInstance(Provider<EventsRepository> eventsRepository,
                                                                           Provider<BusinessMatchingRepository> repository,
                                                                           Provider<LoadBusinessMatchingMeetings> loadBusinessMatchingMeetingsUseCase,
                                                                           Provider<SchedulersFacade> schedulersFacade) {
        return new LoadBusinessMatchingMeetingsFromEventFactory(eventsRepository, repository, loadBusinessMatchingMeetingsUseCase, schedulersFacade);
    }
}
