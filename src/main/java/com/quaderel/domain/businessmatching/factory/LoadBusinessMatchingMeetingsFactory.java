/*
 * Builds LoadBusinessMatchingMeetings objects for Dagger's Factory interface from four providers:
 * the business matching repository, the reminder repository, a GetCurrentEventUseCase and the
 * scheduler facade, the same dependency types as the accept factory. Its product is what
 * LoadBusinessMatchingFactory and LoadBusinessMatchingMeetingsFromEventFactory take as a provider.
 * Because a Factory is a Provider, this class can feed both. get() delegates to createInstance(),
 * and each call constructs a new object.
 */
package com.quaderel.domain.businessmatching.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import com.quaderel.domain.repository.work.reminder.BusinessMatchingReminderRepository;
import com.quaderel.domain.repository.storage.BusinessMatchingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoadBusinessMatchingMeetingsFactory implements Factory<LoadBusinessMatchingMeetings> {
    
    private final Provider<BusinessMatchingRepository> repository;
    
    private final Provider<BusinessMatchingReminderRepository> businessMatchingReminderRepository;
    
    /**
     * Supplies a use case rather than a repository. Whatever that provider does to obtain a
     * GetCurrentEventUseCase happens again on each build here.
     */
    private final Provider<GetCurrentEventUseCase> getCurrentEventUseCase;
    
    private final Provider<SchedulersFacade> schedulersFacade;
    
    @Override
    public LoadBusinessMatchingMeetings get() {
        return createInstance();
    }

    
    /**
     * Only stores the four providers, without null checks. Any failure in them appears later,
     * inside createInstance().
     */
    public LoadBusinessMatchingMeetingsFactory(Provider<BusinessMatchingRepository> repository,
                                               Provider<BusinessMatchingReminderRepository> businessMatchingReminderRepository,
                                               Provider<GetCurrentEventUseCase> getCurrentEventUseCase,
                                               Provider<SchedulersFacade> schedulersFacade) {
        this.repository = repository;
        this.businessMatchingReminderRepository = businessMatchingReminderRepository;
        this.getCurrentEventUseCase = getCurrentEventUseCase;
        this.schedulersFacade = schedulersFacade;
    }

    
    public LoadBusinessMatchingMeetings createInstance() {
        // Calls the four providers once each per build, in declaration order. getCurrentEventUseCase may
        // yield a new GetCurrentEventUseCase every time unless its provider shares one.
        return new LoadBusinessMatchingMeetings(repository.get(), businessMatchingReminderRepository.get(), getCurrentEventUseCase.get(), schedulersFacade.get());
    }

    
    /**
     * Static counterpart of the constructor, with identical parameter order. It returns a new
     * factory per call.
     */
    public static LoadBusinessMatchingMeetingsFactory newInstance(Provider<BusinessMatchingRepository> repository,
                                                                  Provider<BusinessMatchingReminderRepository> businessMatchingReminderRepository,
                                                                  Provider<GetCurrentEventUseCase> getCurrentEventUseCase,
                                                                  Provider<SchedulersFacade> schedulersFacade) {
        return new LoadBusinessMatchingMeetingsFactory(repository, businessMatchingReminderRepository, getCurrentEventUseCase, schedulersFacade);
    }
}
