/*
 * Produces BusinessMatchingMeetingViewModel objects from nine dependencies: a Context, a
 * StorageRepository, an EventSettingsUseCase, and six business-matching types for users, meetings,
 * rooms, meeting preferences, the meeting repository and meeting acceptance. It shares five types
 * with BusinessMatchingMeetingPresenterFactory (storage, preferences, meeting repository,
 * acceptance and users). It differs by building this view model instead, adding Context, event
 * settings, meetings and rooms, and dropping groups and the current event. Every Provider is
 * resolved only inside get().
 */
package com.quaderel.app.ui.event.businessmatching.meeting;

import android.content.Context;

import com.quaderel.domain.businessmatching.factory.AcceptBusinessMatchingMeetingUseCase;
import com.quaderel.domain.businessmatching.factory.BusinessMatchingMeetingPreferencesUseCase;
import com.quaderel.domain.businessmatching.factory.BusinessMatchingMeetingRepository;
import com.quaderel.domain.businessmatching.factory.BusinessMatchingMeetingUseCase;
import com.quaderel.domain.businessmatching.factory.BusinessMatchingRoomUseCase;
import com.quaderel.domain.businessmatching.factory.BusinessMatchingUserUseCase;
import com.quaderel.domain.event.usecase.EventSettingsUseCase;
import com.quaderel.domain.repository.storage.StorageRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BusinessMatchingMeetingViewModelFactory implements Factory<BusinessMatchingMeetingViewModel> {
    /**
     * Context also comes through a Provider, so each get() uses whatever instance the binding
     * supplies at that moment.
     */
    private final Provider<Context> context;

    private final Provider<StorageRepository> storageRepository;

    private final Provider<EventSettingsUseCase> eventSettingsUseCase;

    private final Provider<BusinessMatchingUserUseCase> userUseCase;

    /**
     * meetingUseCase and meetingRepository have different types, BusinessMatchingMeetingUseCase
     * and BusinessMatchingMeetingRepository, and are passed fifth and eighth.
     */
    private final Provider<BusinessMatchingMeetingUseCase> meetingUseCase;

    private final Provider<BusinessMatchingRoomUseCase> roomUseCase;

    private final Provider<BusinessMatchingMeetingPreferencesUseCase> meetingPreferencesUseCase;

    private final Provider<BusinessMatchingMeetingRepository> meetingRepository;

    /**
     * Supplies the AcceptBusinessMatchingMeetingUseCase, the last of the nine arguments. The same
     * type is also passed by the other two business-matching view model factories.
     */
    private final Provider<AcceptBusinessMatchingMeetingUseCase> acceptMeetingUseCase;

    public BusinessMatchingMeetingViewModelFactory(
            Provider<Context> context,
            Provider<StorageRepository> storageRepository,
            Provider<EventSettingsUseCase> eventSettingsUseCase,
            Provider<BusinessMatchingUserUseCase> userUseCase,
            Provider<BusinessMatchingMeetingUseCase> meetingUseCase,
            Provider<BusinessMatchingRoomUseCase> roomUseCase,
            Provider<BusinessMatchingMeetingPreferencesUseCase> meetingPreferencesUseCase,
            Provider<BusinessMatchingMeetingRepository> meetingRepository,
            Provider<AcceptBusinessMatchingMeetingUseCase> acceptMeetingUseCase
    ) {
        // Only stores the nine Providers; no lookup happens until get().
        this.context = context;
        this.storageRepository = storageRepository;
        this.eventSettingsUseCase = eventSettingsUseCase;
        this.userUseCase = userUseCase;
        this.meetingUseCase = meetingUseCase;
        this.roomUseCase = roomUseCase;
        this.meetingPreferencesUseCase = meetingPreferencesUseCase;
        this.meetingRepository = meetingRepository;
        this.acceptMeetingUseCase = acceptMeetingUseCase;
    }

    @Override
    public BusinessMatchingMeetingViewModel get() {
        // Arguments are evaluated left to right, so the Providers are called in field order. A
        // reordering that puts an argument where the constructor expects an unrelated type would
        // not compile.
        return new BusinessMatchingMeetingViewModel(
                context.get(),
                storageRepository.get(),
                eventSettingsUseCase.get(),
                userUseCase.get(),
                meetingUseCase.get(),
                roomUseCase.get(),
                meetingPreferencesUseCase.get(),
                meetingRepository.get(),
                acceptMeetingUseCase.get());
    }

    /**
     * Takes the same nine parameters in the same order as the constructor and returns an
     * independent factory on each call.
     */
    public static BusinessMatchingMeetingViewModelFactory create(
            Provider<Context> context,
            Provider<StorageRepository> storageRepository,
            Provider<EventSettingsUseCase> eventSettingsUseCase,
            Provider<BusinessMatchingUserUseCase> userUseCase,
            Provider<BusinessMatchingMeetingUseCase> meetingUseCase,
            Provider<BusinessMatchingRoomUseCase> roomUseCase,
            Provider<BusinessMatchingMeetingPreferencesUseCase> meetingPreferencesUseCase,
            Provider<BusinessMatchingMeetingRepository> meetingRepository,
            Provider<AcceptBusinessMatchingMeetingUseCase> acceptMeetingUseCase
    ) {
        return new BusinessMatchingMeetingViewModelFactory(
                context,
                storageRepository,
                eventSettingsUseCase,
                userUseCase,
                meetingUseCase,
                roomUseCase,
                meetingPreferencesUseCase,
                meetingRepository,
                acceptMeetingUseCase);
    }
}
