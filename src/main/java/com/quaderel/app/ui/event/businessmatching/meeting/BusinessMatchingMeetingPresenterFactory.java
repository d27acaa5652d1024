/*
 * Produces BusinessMatchingSemiMeetingViewModel objects from seven Providers: storage, meeting
 * preferences, the meeting repository, meeting acceptance, groups, users and the current event.
 * The Providers are kept as final fields and resolved only inside get(), which passes them by
 * position to the view model's constructor. create() gives the same result as the constructor.
 */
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

public final class BusinessMatchingMeetingPresenterFactory implements Factory<BusinessMatchingSemiMeetingViewModel> {

    private final Provider<StorageRepository> storageRepository;

    /**
     * Supplies the meeting-preferences use case, and getCurrentEventUseCase supplies
     * GetCurrentEventUseCase.
     */
    private final Provider<BusinessMatchingMeetingPreferencesUseCase> createBusinessMatchingMeetingUseCase;

    /**
     * Yields a BusinessMatchingMeetingRepository, which is passed to the view model third, between
     * the preferences use case and the accept use case.
     */
    private final Provider<BusinessMatchingMeetingRepository> meetingRepository;

    private final Provider<AcceptBusinessMatchingMeetingUseCase> acceptBusinessMatchingMeetingUseCase;

    /**
     * groupUseCase, userUseCase and getCurrentEventUseCase fill the last three argument positions,
     * in that order.
     */
    private final Provider<BusinessMatchingGroupUseCase> groupUseCase;

    private final Provider<BusinessMatchingUserUseCase> userUseCase;

    private final Provider<GetCurrentEventUseCase> getCurrentEventUseCase;

    public BusinessMatchingMeetingPresenterFactory(
            Provider<StorageRepository> storageRepository,
            Provider<BusinessMatchingMeetingPreferencesUseCase> createBusinessMatchingMeetingUseCase,
            Provider<BusinessMatchingMeetingRepository> meetingRepository,
            Provider<AcceptBusinessMatchingMeetingUseCase> acceptBusinessMatchingMeetingUseCase,
            Provider<BusinessMatchingGroupUseCase> groupUseCase,
            Provider<BusinessMatchingUserUseCase> userUseCase,
            Provider<GetCurrentEventUseCase> getCurrentEventUseCase
    ) {
        // Field assignment is the whole of construction. Nothing is resolved or validated, so a
        // null Provider fails only when get() reaches it.
        this.storageRepository = storageRepository;
        this.createBusinessMatchingMeetingUseCase = createBusinessMatchingMeetingUseCase;
        this.meetingRepository = meetingRepository;
        this.acceptBusinessMatchingMeetingUseCase = acceptBusinessMatchingMeetingUseCase;
        this.groupUseCase = groupUseCase;
        this.userUseCase = userUseCase;
        this.getCurrentEventUseCase = getCurrentEventUseCase;
    }

    @Override
    public BusinessMatchingSemiMeetingViewModel get() {
        // All seven Providers are queried on every call, in the listed order, and a new
        // BusinessMatchingSemiMeetingViewModel is returned. Putting an argument where the
        // constructor expects an unrelated type is caught at compile time.
        return new BusinessMatchingSemiMeetingViewModel(storageRepository.get(), createBusinessMatchingMeetingUseCase.get(), meetingRepository.get(), acceptBusinessMatchingMeetingUseCase.get(), groupUseCase.get(), userUseCase.get(), getCurrentEventUseCase.get());
    }

    /**
     * Static mirror of the constructor, taking the seven Providers in the same order. It allocates
     * a new factory on each call and keeps no state of its own.
     */
    public static BusinessMatchingMeetingPresenterFactory create(
            Provider<StorageRepository> storageRepository,
            Provider<BusinessMatchingMeetingPreferencesUseCase> createBusinessMatchingMeetingUseCase,
            Provider<BusinessMatchingMeetingRepository> meetingRepository,
            Provider<AcceptBusinessMatchingMeetingUseCase> acceptBusinessMatchingMeetingUseCase,
            Provider<BusinessMatchingGroupUseCase> groupUseCase,
            Provider<BusinessMatchingUserUseCase> userUseCase,
            Provider<GetCurrentEventUseCase> getCurrentEventUseCase
    ) {
        return new BusinessMatchingMeetingPresenterFactory(
                storageRepository,
                createBusinessMatchingMeetingUseCase,
                meetingRepository,
                acceptBusinessMatchingMeetingUseCase,
                groupUseCase,
                userUseCase,
                getCurrentEventUseCase);
    }
}
