/*
 * Supplies ChangeEmailUseCase objects as a dagger Factory, built from a user repository, a
 * profile-update use case, an email-login use case and a scheduler facade. The providers are only
 * stored when the factory is made. Each get() call asks all four for a value and builds a new
 * ChangeEmailUseCase from them.
 */
package com.quaderel.domain.settings.email;

import com.quaderel.domain.authorization.login.LoginUserWithEmailUseCase;
import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.UserRepository;
import com.quaderel.domain.user.UpdateMyProfileUseCase;

import javax.inject.Provider;

public final class SettingsFactory implements dagger.internal.Factory<ChangeEmailUseCase> {
    private final Provider<UserRepository> userRepository;

    private final Provider<UpdateMyProfileUseCase> updateMyProfileUseCase;

    private final Provider<LoginUserWithEmailUseCase> loginUserWithEmailUseCase;

    private final Provider<SchedulersFacade> schedulerProvider;

    public SettingsFactory(Provider<UserRepository> userRepository, Provider<UpdateMyProfileUseCase> updateMyProfileUseCase, Provider<LoginUserWithEmailUseCase> loginUserWithEmailUseCase, Provider<SchedulersFacade> schedulerProvider) {
        this.userRepository = userRepository;
        this.updateMyProfileUseCase = updateMyProfileUseCase;
        this.loginUserWithEmailUseCase = loginUserWithEmailUseCase;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public ChangeEmailUseCase get() {
        // The two use cases passed here come from their own providers, so whether they are shared
        // with other callers depends on how those providers are bound.
        return new ChangeEmailUseCase(userRepository.get(), updateMyProfileUseCase.get(), loginUserWithEmailUseCase.get(), schedulerProvider.get());
    }

    public static SettingsFactory create(Provider<UserRepository> userRepository, Provider<UpdateMyProfileUseCase> updateMyProfileUseCase, Provider<LoginUserWithEmailUseCase> loginUserWithEmailUseCase, Provider<SchedulersFacade> schedulerProvider) {
        return new SettingsFactory(userRepository, updateMyProfileUseCase, loginUserWithEmailUseCase, schedulerProvider);
    }
}
