/*
 * Builds DeleteBusinessMatchingMeetingUseCase objects for Dagger's Factory interface from three
 * providers: the business matching repository, the reminder repository and the scheduler facade.
 * It takes the same repository and reminder providers as the accept factory, but no
 * GetCurrentEventUseCase. Each get() goes through createInstance() and constructs a new use case.
 */
package com.quaderel.domain.businessmatching.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.work.reminder.BusinessMatchingReminderRepository;
import com.quaderel.domain.repository.storage.BusinessMatchingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeleteBusinessMatchingMeetingUseCaseFactory implements Factory<DeleteBusinessMatchingMeetingUseCase> {
    
    private final Provider<BusinessMatchingRepository> repository;
    
    /**
     * A separate provider from repository. Both are passed in, so the delete use case receives the
     * BusinessMatchingRepository and the reminder repository side by side.
     */
    private final Provider<BusinessMatchingReminderRepository> businessMatchingReminderRepository;
    
    private final Provider<SchedulersFacade> schedulersFacade;
    
    @Override
    public DeleteBusinessMatchingMeetingUseCase get() {
        return createInstance();
    }

    
    /**
     * Stores the three providers unchecked. A null one is only noticed when createInstance() calls
     * get() on it.
     */
    public DeleteBusinessMatchingMeetingUseCaseFactory(Provider<BusinessMatchingRepository> repository,
                                                       Provider<BusinessMatchingReminderRepository> businessMatchingReminderRepository,
                                                       Provider<SchedulersFacade> schedulersFacade) {
        this.repository = repository;
        this.businessMatchingReminderRepository = businessMatchingReminderRepository;
        this.schedulersFacade = schedulersFacade;
    }

    
    public DeleteBusinessMatchingMeetingUseCase createInstance() {
        // The providers are queried left to right: repository, then reminders, then schedulers. If
        // one throws, the later ones are not called and no use case is returned.
        return new DeleteBusinessMatchingMeetingUseCase(repository.get(), businessMatchingReminderRepository.get(), schedulersFacade.get());
    }

    
    public static DeleteBusinessMatchingMeetingUseCaseFactory newInstance(Provider<BusinessMatchingRepository> repository,
                                                                          Provider<BusinessMatchingReminderRepository> businessMatchingReminderRepository,
                                                                          Provider<SchedulersFacade> schedulersFacade) {
        return new DeleteBusinessMatchingMeetingUseCaseFactory(repository, businessMatchingReminderRepository, schedulersFacade);
    }
}
