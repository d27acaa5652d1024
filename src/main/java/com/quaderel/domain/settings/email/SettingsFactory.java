package com.quaderel.domain.settings.email;

import com.quaderel.domain.authorization.login.LoginUserWithEmailUseCase;
import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.UserRepository;
import com.quaderel.domain.user.UpdateMyProfileUseCase;

import javax.inject.Provider;

/**
 * Builds a ChangeEmailUseCase from four providers. It keeps no instance, so every get() returns a
 * new use case.
 */
public final class SettingsFactory implements dagger.internal.Factory<ChangeEmailUseCase> {
    private final Provider<UserRepository> settingsRepository;

    private final Provider<UpdateMyProfileUseCase> userSession;

    private final Provider<LoginUserWithEmailUseCase> conferenceRepository;

    private final Provider<SchedulersFacade> schedulerProvider;

    public SettingsFactory(Provider<UserRepository> settingsRepository, Provider<UpdateMyProfileUseCase> userSession, Provider<LoginUserWithEmailUseCase> conferenceRepository, Provider<SchedulersFacade> schedulerProvider) {
        this.settingsRepository = settingsRepository;
        this.userSession = userSession;
        this.conferenceRepository = conferenceRepository;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public ChangeEmailUseCase get() {
        // The providers are read here rather than in the constructor, left to right in argument
        // order. Whether each dependency is shared or fresh depends on how its provider is bound.
        return new ChangeEmailUseCase(settingsRepository.get(), userSession.get(), conferenceRepository.get(), schedulerProvider.get());
    }

    /**
     * Static equivalent of the constructor. It takes the same four providers in the same order.
     */
    public static SettingsFactory create(Provider<UserRepository> settingsRepository, Provider<UpdateMyProfileUseCase> userSession, Provider<LoginUserWithEmailUseCase> conferenceRepository, Provider<SchedulersFacade> schedulerProvider) {
        return new SettingsFactory(settingsRepository, userSession, conferenceRepository, schedulerProvider);
    }
}
