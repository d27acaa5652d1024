/*
 * Supplies BusinessMatchingViewModel instances wired with twelve dependencies: an Android Context,
 * a StorageRepository, eight business-matching types (users, organisations, requests, sessions and
 * four for meetings), an InboxRepository and a CheckIfComponentDataIsLoadedUseCase. The
 * constructor only records the Providers. get() resolves every one of them and hands them to the
 * view model's constructor, and create() is a static route to the same constructor. Because the
 * class is a Dagger Factory, it can be passed anywhere a Provider of the view model is expected.
 */
package com.quaderel.app.ui.event.businessmatching;

import android.content.Context;

import com.quaderel.domain.businessmatching.factory.AcceptBusinessMatchingMeetingUseCase;
import com.quaderel.domain.businessmatching.factory.BusinessMatchingMeetingsUseCase;
import com.quaderel.domain.businessmatching.factory.BusinessMatchingOrganisationUseCase;
import com.quaderel.domain.businessmatching.factory.BusinessMatchingRequestUseCase;
import com.quaderel.domain.businessmatching.factory.BusinessMatchingSessionUseCase;
import com.quaderel.domain.businessmatching.factory.BusinessMatchingUserUseCase;
import com.quaderel.domain.businessmatching.factory.DeleteBusinessMatchingMeetingUseCase;
import com.quaderel.domain.businessmatching.factory.LoadBusinessMatchingMeetings;
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase;
import com.quaderel.domain.repository.storage.InboxRepository;
import com.quaderel.domain.repository.storage.StorageRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BusinessMatchingViewModelFactory implements Factory<BusinessMatchingViewModel> {

    /**
     * The Context is held behind a Provider like every other dependency, so it is looked up on
     * each get() call rather than captured when the factory is built.
     */
    private final Provider<Context> context;

    private final Provider<StorageRepository> storageRepository;

    private final Provider<BusinessMatchingUserUseCase> userUseCase;

    /**
     * loadMeetingsUseCase and meetingsUseCase are separate Providers of different types,
     * LoadBusinessMatchingMeetings and BusinessMatchingMeetingsUseCase, and they are passed in
     * fourth and tenth place.
     */
    private final Provider<LoadBusinessMatchingMeetings> loadMeetingsUseCase;

    private final Provider<BusinessMatchingOrganisationUseCase> organisationUseCase;

    private final Provider<BusinessMatchingRequestUseCase> requestUseCase;

    private final Provider<BusinessMatchingSessionUseCase> sessionUseCase;

    private final Provider<DeleteBusinessMatchingMeetingUseCase> deleteMeetingUseCase;

    private final Provider<AcceptBusinessMatchingMeetingUseCase> acceptMeetingUseCase;

    private final Provider<BusinessMatchingMeetingsUseCase> meetingsUseCase;

    /**
     * This Provider yields an InboxRepository, which becomes the eleventh argument given to the
     * view model.
     */
    private final Provider<InboxRepository> inboxUseCase;

    /**
     * Supplies the CheckIfComponentDataIsLoadedUseCase, which is passed last.
     */
    private final Provider<CheckIfComponentDataIsLoadedUseCase> componentUseCase;

    public BusinessMatchingViewModelFactory(
            Provider<Context> context,
            Provider<StorageRepository> storageRepository,
            Provider<BusinessMatchingUserUseCase> userUseCase,
            Provider<LoadBusinessMatchingMeetings> loadMeetingsUseCase,
            Provider<BusinessMatchingOrganisationUseCase> organisationUseCase,
            Provider<BusinessMatchingRequestUseCase> requestUseCase,
            Provider<BusinessMatchingSessionUseCase> sessionUseCase,
            Provider<DeleteBusinessMatchingMeetingUseCase> deleteMeetingUseCase,
            Provider<AcceptBusinessMatchingMeetingUseCase> acceptMeetingUseCase,
            Provider<BusinessMatchingMeetingsUseCase> meetingsUseCase,
            Provider<InboxRepository> inboxUseCase,
            Provider<CheckIfComponentDataIsLoadedUseCase> componentUseCase
    ) {
        // The constructor only assigns fields. No Provider is called or null-checked here, so a
        // missing binding shows up at the first get().
        this.context = context;
        this.storageRepository = storageRepository;
        this.userUseCase = userUseCase;
        this.loadMeetingsUseCase = loadMeetingsUseCase;
        this.organisationUseCase = organisationUseCase;
        this.requestUseCase = requestUseCase;
        this.sessionUseCase = sessionUseCase;
        this.deleteMeetingUseCase = deleteMeetingUseCase;
        this.acceptMeetingUseCase = acceptMeetingUseCase;
        this.meetingsUseCase = meetingsUseCase;
        this.inboxUseCase = inboxUseCase;
        this.componentUseCase = componentUseCase;
    }

    @Override
    public BusinessMatchingViewModel get() {
        // Java evaluates these arguments left to right, so the Providers are asked in field order.
        // A reordering that puts an argument where the constructor expects an unrelated type fails
        // to compile.
        return new BusinessMatchingViewModel(
                context.get(),
                storageRepository.get(),
                userUseCase.get(),
                loadMeetingsUseCase.get(),
                organisationUseCase.get(),
                requestUseCase.get(),
                sessionUseCase.get(),
                deleteMeetingUseCase.get(),
                acceptMeetingUseCase.get(),
                meetingsUseCase.get(),
                inboxUseCase.get(),
                componentUseCase.get());
    }

    /**
     * Takes the same twelve Providers in the same order as the constructor and returns a new
     * factory each time, with no instance shared between calls.
     */
    public static BusinessMatchingViewModelFactory create(
            Provider<Context> context,
            Provider<StorageRepository> storageRepository,
            Provider<BusinessMatchingUserUseCase> userUseCase,
            Provider<LoadBusinessMatchingMeetings> loadMeetingsUseCase,
            Provider<BusinessMatchingOrganisationUseCase> organisationUseCase,
            Provider<BusinessMatchingRequestUseCase> requestUseCase,
            Provider<BusinessMatchingSessionUseCase> sessionUseCase,
            Provider<DeleteBusinessMatchingMeetingUseCase> deleteMeetingUseCase,
            Provider<AcceptBusinessMatchingMeetingUseCase> acceptMeetingUseCase,
            Provider<BusinessMatchingMeetingsUseCase> meetingsUseCase,
            Provider<InboxRepository> inboxUseCase,
            Provider<CheckIfComponentDataIsLoadedUseCase> componentUseCase
    ) {
        return new BusinessMatchingViewModelFactory(
                context,
                storageRepository,
                userUseCase,
                loadMeetingsUseCase,
                organisationUseCase,
                requestUseCase,
                sessionUseCase,
                deleteMeetingUseCase,
                acceptMeetingUseCase,
                meetingsUseCase,
                inboxUseCase,
                componentUseCase);
    }
}
