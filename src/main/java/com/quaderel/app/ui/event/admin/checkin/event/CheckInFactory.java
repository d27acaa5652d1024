/*
 * Produces a CheckInViewModel wired with four use cases, covering check-in, check-out, paged user
 * loading and observation of checked-in users. The constructor or create stores the providers, and
 * they are resolved only inside get, giving one new view model per call.
 */
package com.quaderel.app.ui.event.admin.checkin.event;

import com.quaderel.domain.admin.checkin.factory.CheckInUserUseCase;
import com.quaderel.domain.admin.checkin.factory.CheckOutUserUseCase;
import com.quaderel.domain.admin.checkin.factory.LoadCheckInUsersPageUseCase;
import com.quaderel.domain.admin.checkin.factory.ObserveCheckInUsersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckInFactory implements Factory<CheckInViewModel> {
    private final Provider<CheckInUserUseCase> checkInProvider;
    private final Provider<CheckOutUserUseCase> checkOutUserUseCaseProvider;
    private final Provider<LoadCheckInUsersPageUseCase> loadCheckInUsersPageUseCaseProvider;
    private final Provider<ObserveCheckInUsersUseCase> observeCheckInUsersUseCaseProvider;

    @Override
    public CheckInViewModel get() {
        return new CheckInViewModel(checkInProvider.get(), checkOutUserUseCaseProvider.get(), loadCheckInUsersPageUseCaseProvider.get(), observeCheckInUsersUseCaseProvider.get());
    }

    public CheckInFactory(Provider<CheckInUserUseCase> provider, Provider<CheckOutUserUseCase> provider2, Provider<LoadCheckInUsersPageUseCase> provider3, Provider<ObserveCheckInUsersUseCase> provider4) {
        this.checkInProvider = provider;
        this.checkOutUserUseCaseProvider = provider2;
        this.loadCheckInUsersPageUseCaseProvider = provider3;
        this.observeCheckInUsersUseCaseProvider = provider4;
    }

    public static CheckInFactory create(Provider<CheckInUserUseCase> provider, Provider<CheckOutUserUseCase> provider2, Provider<LoadCheckInUsersPageUseCase> provider3, Provider<ObserveCheckInUsersUseCase> provider4) {
        return new CheckInFactory(provider, provider2, provider3, provider4);
    }
}
