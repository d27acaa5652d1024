/*
 * Builds MyProfileViewModel instances for dependency injection from five providers: current-event,
 * my-profile and availability use cases, attendee components, and storage. The constructor and the
 * static create method only store the providers, so nothing is resolved at construction. Each
 * get() or createPresenter() call pulls one value from every provider and returns a fresh view
 * model.
 */
package com.quaderel.app.ui.global.profile.myprofile;

import com.quaderel.domain.component.usecase.ShouldShowAvailabilityUseCase;
import com.quaderel.domain.component.usecase.GetAttendeeComponentsFromEventUseCase;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import com.quaderel.domain.repository.storage.StorageRepository;
import com.quaderel.domain.user.GetMyProfileUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyProfilePresenterFactory implements Factory {
    private final Provider<ShouldShowAvailabilityUseCase> shouldShowAvailabilityUseCase;
    private final Provider<GetAttendeeComponentsFromEventUseCase> componentUseCaseProvider;
    private final Provider<GetCurrentEventUseCase> getCurrentEventUseCase;
    private final Provider<StorageRepository> storageRepositoryProvider;
    private final Provider<GetMyProfileUseCase> getMyProfileUseCase;

    /**
     * Implements the raw Factory contract, so the result is typed as Object; it simply delegates
     * to createPresenter, which returns the concrete view model type.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * This parameter order, not the field declaration order, is the order createPresenter uses for
     * the view model constructor.
     */
    public MyProfilePresenterFactory(Provider<GetCurrentEventUseCase> getCurrentEventUseCase, Provider<GetMyProfileUseCase> getMyProfileUseCase, Provider<StorageRepository> storageRepositoryProvider, Provider<ShouldShowAvailabilityUseCase> shouldShowAvailabilityUseCase, Provider<GetAttendeeComponentsFromEventUseCase> componentUseCaseProvider) {
        this.getCurrentEventUseCase = getCurrentEventUseCase;
        this.getMyProfileUseCase = getMyProfileUseCase;
        this.storageRepositoryProvider = storageRepositoryProvider;
        this.shouldShowAvailabilityUseCase = shouldShowAvailabilityUseCase;
        this.componentUseCaseProvider = componentUseCaseProvider;
    }

    public MyProfileViewModel createPresenter() {
        // Calls get() on every provider for each view model, in constructor-parameter order; an
        // exception from any provider propagates and no view model is returned.
        return new MyProfileViewModel(this.getCurrentEventUseCase.get(), this.getMyProfileUseCase.get(), this.storageRepositoryProvider.get(), this.shouldShowAvailabilityUseCase.get(), this.componentUseCaseProvider.get());
    }

    public static MyProfilePresenterFactory create(Provider<GetCurrentEventUseCase> getCurrentEventUseCase, Provider<GetMyProfileUseCase> getMyProfileUseCase, Provider<StorageRepository> storageRepositoryProvider, Provider<ShouldShowAvailabilityUseCase> shouldShowAvailabilityUseCase, Provider<GetAttendeeComponentsFromEventUseCase> componentUseCaseProvider) {
        return new MyProfilePresenterFactory(getCurrentEventUseCase, getMyProfileUseCase, storageRepositoryProvider, shouldShowAvailabilityUseCase, componentUseCaseProvider);
    }
}
