package com.quaderel.app.ui.global.settings.password;

import com.quaderel.domain.settings.password.ChangePasswordUseCase;
import com.quaderel.domain.validation.CredentialsValidationUseCase;
import com.quaderel.domain.validation.usecase.PasswordValidationUseCase;
import com.quaderel.domain.validation.usecase.PasswordsEqualityUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ChangePasswordViewModel from PasswordValidationUseCase, PasswordsEqualityUseCase,
 * CredentialsValidationUseCase and ChangePasswordUseCase. repositoryProvider holds the credentials
 * validator, not a repository.
 */
public final class ChangePasswordFactory implements Factory<ChangePasswordViewModel> {
    private final Provider<PasswordValidationUseCase> useCaseProvider;

    private final Provider<PasswordsEqualityUseCase> passwordUseCaseProvider;

    private final Provider<CredentialsValidationUseCase> repositoryProvider;

    private final Provider<ChangePasswordUseCase> settingsUseCaseProvider;

    public ChangePasswordFactory(Provider<PasswordValidationUseCase> useCaseProvider,
                                 Provider<PasswordsEqualityUseCase> passwordUseCaseProvider,
                                 Provider<CredentialsValidationUseCase> repositoryProvider,
                                 Provider<ChangePasswordUseCase> settingsUseCaseProvider) {
        this.useCaseProvider = useCaseProvider;
        this.passwordUseCaseProvider = passwordUseCaseProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsUseCaseProvider = settingsUseCaseProvider;
    }

    @Override
    public ChangePasswordViewModel get() {
        // Arguments follow ChangePasswordViewModel's constructor order. Each call resolves all
        // four providers, left to right, and returns a new view model.
        return new ChangePasswordViewModel(this.useCaseProvider.get(), this.passwordUseCaseProvider.get(), this.repositoryProvider.get(), this.settingsUseCaseProvider.get());
    }

    public static ChangePasswordFactory create(Provider<PasswordValidationUseCase> useCaseProvider,
                                               Provider<PasswordsEqualityUseCase> passwordUseCaseProvider,
                                               Provider<CredentialsValidationUseCase> repositoryProvider,
                                               Provider<ChangePasswordUseCase> settingsUseCaseProvider) {
        return new ChangePasswordFactory(useCaseProvider, passwordUseCaseProvider, repositoryProvider, settingsUseCaseProvider);
    }
}
