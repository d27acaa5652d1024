package com.quaderel.app.ui.global.profile.myprofile;

import com.quaderel.domain.component.usecase.ShouldShowAvailabilityUseCase;
import com.quaderel.domain.component.usecase.GetAttendeeComponentsFromEventUseCase;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import com.quaderel.domain.repository.storage.StorageRepository;
import com.quaderel.domain.user.GetMyProfileUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a MyProfileViewModel from five providers. Every get() creates a new
 * view model.
 */
public final class MyProfilePresenterFactory implements Factory {
    private final Provider<ShouldShowAvailabilityUseCase> componentUseCase;
    private final Provider<GetAttendeeComponentsFromEventUseCase> componentUseCaseProvider;
    private final Provider<GetCurrentEventUseCase> eventRepository;
    private final Provider<StorageRepository> profileUseCaseProvider;
    private final Provider<GetMyProfileUseCase> userRepository;

    /**
     * Returns Object because Factory is implemented without a type argument. Call createPresenter
     * for the typed result.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    public MyProfilePresenterFactory(Provider<GetCurrentEventUseCase> eventRepository, Provider<GetMyProfileUseCase> userRepository, Provider<StorageRepository> profileUseCaseProvider, Provider<ShouldShowAvailabilityUseCase> componentUseCase, Provider<GetAttendeeComponentsFromEventUseCase> componentUseCaseProvider) {
        this.eventRepository = eventRepository;
        this.userRepository = userRepository;
        this.profileUseCaseProvider = profileUseCaseProvider;
        this.componentUseCase = componentUseCase;
        this.componentUseCaseProvider = componentUseCaseProvider;
    }

    public MyProfileViewModel createPresenter() {
        // Arguments follow the MyProfileViewModel constructor order. Each slot is decided by the
        // provider's type, not its field name. Every call asks all five providers again.
        return new MyProfileViewModel(this.eventRepository.get(), this.userRepository.get(), this.profileUseCaseProvider.get(), this.componentUseCase.get(), this.componentUseCaseProvider.get());
    }

    /**
     * Takes the same arguments in the same order as the constructor, and adds no caching or
     * checks.
     */
    public static MyProfilePresenterFactory create(Provider<GetCurrentEventUseCase> eventRepository, Provider<GetMyProfileUseCase> userRepository, Provider<StorageRepository> profileUseCaseProvider, Provider<ShouldShowAvailabilityUseCase> componentUseCase, Provider<GetAttendeeComponentsFromEventUseCase> componentUseCaseProvider) {
        return new MyProfilePresenterFactory(eventRepository, userRepository, profileUseCaseProvider, componentUseCase, componentUseCaseProvider);
    }
}
