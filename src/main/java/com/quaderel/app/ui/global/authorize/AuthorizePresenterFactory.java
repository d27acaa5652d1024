/*
 * Supplies AuthorizationViewModel instances for dependency injection. It holds twelve providers:
 * two repositories, registration and three login use cases, and session, wiring, event and profile
 * use cases. The constructor or create stores them. Each get call pulls one value from every
 * provider, in parameter order, and passes all twelve positionally to a new view model. Only the
 * providers persist, so every get yields a separate view model. Several field names do not match
 * the types they hold, so follow the types when wiring.
 */
package com.quaderel.app.ui.global.authorize;

import com.quaderel.domain.agenda.assembly.AssignUnassignedSessionsAttendancesUseCase;
import com.quaderel.domain.authorization.login.LoginUserWithEmailUseCase;
import com.quaderel.domain.authorization.login.LoginUserWithFacebookUseCase;
import com.quaderel.domain.authorization.login.LoginUserWithLinkedInUseCase;
import com.quaderel.domain.authorization.register.RegisterUserUseCase;
import com.quaderel.domain.event.usecase.AttendEventUseCase;
import com.quaderel.domain.event.usecase.GetAllLocalEventIdsUseCase;
import com.quaderel.domain.event.usecase.LoadMyEventsUseCase;
import com.quaderel.domain.repository.storage.AuthorizationRepository;
import com.quaderel.domain.repository.storage.StorageRepository;
import com.quaderel.domain.user.LoadMyProfileUseCase;
import com.quaderel.domain.wiring.Wiring;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizePresenterFactory implements Factory<AuthorizationViewModel> {
    private final Provider<AssignUnassignedSessionsAttendancesUseCase> assignUnassignedSessionsAttendancesUseCase;
    private final Provider<AttendEventUseCase> attendEventUseCase;
    /**
     * Named deviceRepository but holds the AuthorizationRepository provider, second argument to
     * the view model.
     */
    private final Provider<AuthorizationRepository> deviceRepository;
    private final Provider<GetAllLocalEventIdsUseCase> getAllLocalEventIdsUseCase;
    /**
     * Named eventUseCase but holds the RegisterUserUseCase provider, third argument to the view
     * model.
     */
    private final Provider<RegisterUserUseCase> eventUseCase;
    private final Provider<LoginUserWithEmailUseCase> loginUserWithEmailUseCase;
    private final Provider<LoginUserWithFacebookUseCase> loginUserWithFacebookUseCase;
    private final Provider<LoginUserWithLinkedInUseCase> loginUserWithLinkedInUseCase;
    /**
     * Named userRepository but holds the StorageRepository provider, first argument to the view
     * model.
     */
    private final Provider<StorageRepository> userRepository;
    /**
     * Holds the Wiring provider, passed eighth to the view model.
     */
    private final Provider<Wiring> loadWiringUseCase;
    private final Provider<LoadMyEventsUseCase> loadMyEventsUseCase;
    private final Provider<LoadMyProfileUseCase> loadMyProfileUseCase;

    /**
     * Positional mapping: 1 StorageRepository, 2 AuthorizationRepository, 3 register, 4 email
     * login, 5 Facebook login, 6 LinkedIn login, 7 assign unassigned attendances, 8 Wiring, 9
     * local event ids, 10 my events, 11 my profile, 12 attend event. Each distinct type can only
     * bind to its own field, so a misordered call fails to compile rather than misrouting values.
     */
    public AuthorizePresenterFactory(Provider<StorageRepository> provider, Provider<AuthorizationRepository> provider2, Provider<RegisterUserUseCase> provider3, Provider<LoginUserWithEmailUseCase> provider4, Provider<LoginUserWithFacebookUseCase> provider5, Provider<LoginUserWithLinkedInUseCase> provider6, Provider<AssignUnassignedSessionsAttendancesUseCase> provider7, Provider<Wiring> provider8, Provider<GetAllLocalEventIdsUseCase> provider9, Provider<LoadMyEventsUseCase> provider10, Provider<LoadMyProfileUseCase> provider11, Provider<AttendEventUseCase> provider12) {
        this.userRepository = provider;
        this.deviceRepository = provider2;
        this.eventUseCase = provider3;
        this.loginUserWithEmailUseCase = provider4;
        this.loginUserWithFacebookUseCase = provider5;
        this.loginUserWithLinkedInUseCase = provider6;
        this.assignUnassignedSessionsAttendancesUseCase = provider7;
        this.loadWiringUseCase = provider8;
        this.getAllLocalEventIdsUseCase = provider9;
        this.loadMyEventsUseCase = provider10;
        this.loadMyProfileUseCase = provider11;
        this.attendEventUseCase = provider12;
    }

    /**
     * All twelve providers are queried once per call, in the numbered order. If any throws, the
     * exception propagates and later providers are never asked, so no partly built view model
     * escapes.
     */
    @Override // javax.inject.Provider
    public AuthorizationViewModel get() {
        StorageRepository storageRepository = this.userRepository.get();
        AuthorizationRepository authorizationRepository = this.deviceRepository.get();
        RegisterUserUseCase registerUserUseCase = this.eventUseCase.get();
        LoginUserWithEmailUseCase loginUserWithEmailUseCase = this.loginUserWithEmailUseCase.get();
        LoginUserWithFacebookUseCase loginUserWithFacebookUseCase = this.loginUserWithFacebookUseCase.get();
        LoginUserWithLinkedInUseCase loginUserWithLinkedInUseCase = this.loginUserWithLinkedInUseCase.get();
        AssignUnassignedSessionsAttendancesUseCase assignUnassignedSessionsAttendancesUseCase = this.assignUnassignedSessionsAttendancesUseCase.get();
        Wiring loadWiringUseCase = this.loadWiringUseCase.get();
        GetAllLocalEventIdsUseCase getAllLocalEventIdsUseCase = this.getAllLocalEventIdsUseCase.get();
        LoadMyEventsUseCase loadMyEventsUseCase = this.loadMyEventsUseCase.get();
        LoadMyProfileUseCase loadMyProfileUseCase = this.loadMyProfileUseCase.get();
        AttendEventUseCase attendEventUseCase = this.attendEventUseCase.get();
        return new AuthorizationViewModel(storageRepository, authorizationRepository, registerUserUseCase, loginUserWithEmailUseCase, loginUserWithFacebookUseCase, loginUserWithLinkedInUseCase, assignUnassignedSessionsAttendancesUseCase, loadWiringUseCase, getAllLocalEventIdsUseCase, loadMyEventsUseCase, loadMyProfileUseCase, attendEventUseCase);
    }

    /**
     * Static shortcut for the constructor, taking the twelve providers in the same positional
     * order.
     */
    public static AuthorizePresenterFactory create(Provider<StorageRepository> provider, Provider<AuthorizationRepository> provider2, Provider<RegisterUserUseCase> provider3, Provider<LoginUserWithEmailUseCase> provider4, Provider<LoginUserWithFacebookUseCase> provider5, Provider<LoginUserWithLinkedInUseCase> provider6, Provider<AssignUnassignedSessionsAttendancesUseCase> provider7, Provider<Wiring> provider8, Provider<GetAllLocalEventIdsUseCase> provider9, Provider<LoadMyEventsUseCase> provider10, Provider<LoadMyProfileUseCase> provider11, Provider<AttendEventUseCase> provider12) {
        return new AuthorizePresenterFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12);
    }
}
