package com.quaderel.app.ui.event.businessmatching.meeting;

import com.quaderel.domain.businessmatching.factory.AcceptBusinessMatchingMeetingUseCase;
import com.quaderel.domain.businessmatching.factory.BusinessMatchingGroupUseCase;
import com.quaderel.domain.businessmatching.factory.BusinessMatchingMeetingPreferencesUseCase;
import com.quaderel.domain.businessmatching.factory.BusinessMatchingMeetingRepository;
import com.quaderel.domain.businessmatching.factory.BusinessMatchingUserUseCase;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import com.quaderel.domain.repository.storage.StorageRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Produces BusinessMatchingSemiMeetingViewModel, building a new instance from seven providers on
 * each get() call.
 */
public final class BusinessMatchingMeetingPresenterFactory implements Factory<BusinessMatchingSemiMeetingViewModel> {

    private final Provider<StorageRepository> sessionRepository;

    /**
     * Supplies the meeting-preferences use case, and eventRepository supplies
     * GetCurrentEventUseCase. Go by the types, not the names.
     */
    private final Provider<BusinessMatchingMeetingPreferencesUseCase> configUseCase;

    private final Provider<BusinessMatchingMeetingRepository> meetingRepository;

    private final Provider<AcceptBusinessMatchingMeetingUseCase> repository;

    private final Provider<BusinessMatchingGroupUseCase> groupUseCase;

    private final Provider<BusinessMatchingUserUseCase> userUseCase;

    private final Provider<GetCurrentEventUseCase> eventRepository;

    public BusinessMatchingMeetingPresenterFactory(
            Provider<StorageRepository> sessionRepository,
            Provider<BusinessMatchingMeetingPreferencesUseCase> configUseCase,
            Provider<BusinessMatchingMeetingRepository> meetingRepository,
            Provider<AcceptBusinessMatchingMeetingUseCase> repository,
            Provider<BusinessMatchingGroupUseCase> groupUseCase,
            Provider<BusinessMatchingUserUseCase> userUseCase,
            Provider<GetCurrentEventUseCase> eventRepository
    ) {
        this.sessionRepository = sessionRepository;
        this.configUseCase = configUseCase;
        this.meetingRepository = meetingRepository;
        this.repository = repository;
        this.groupUseCase = groupUseCase;
        this.userUseCase = userUseCase;
        this.eventRepository = eventRepository;
    }

    @Override
    public BusinessMatchingSemiMeetingViewModel get() {
        // Seven arguments in field order, from the storage repository to the current-event use
        // case. They must match the view model constructor.
        return new BusinessMatchingSemiMeetingViewModel(sessionRepository.get(), configUseCase.get(), meetingRepository.get(), repository.get(), groupUseCase.get(), userUseCase.get(), eventRepository.get());
    }

    /**
     * Uses the same parameter order as the constructor and get().
     */
    public static BusinessMatchingMeetingPresenterFactory create(
            Provider<StorageRepository> sessionRepository,
            Provider<BusinessMatchingMeetingPreferencesUseCase> configUseCase,
            Provider<BusinessMatchingMeetingRepository> meetingRepository,
            Provider<AcceptBusinessMatchingMeetingUseCase> repository,
            Provider<BusinessMatchingGroupUseCase> groupUseCase,
            Provider<BusinessMatchingUserUseCase> userUseCase,
            Provider<GetCurrentEventUseCase> eventRepository
    ) {
        return new BusinessMatchingMeetingPresenterFactory(
                sessionRepository,
                configUseCase,
                meetingRepository,
                repository,
                groupUseCase,
                userUseCase,
                eventRepository);
    }
}
