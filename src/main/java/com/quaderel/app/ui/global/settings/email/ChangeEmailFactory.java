package com.quaderel.app.ui.global.settings.email;

import com.quaderel.domain.settings.email.ChangeEmailUseCase;
import com.quaderel.domain.validation.CredentialsValidationUseCase;
import com.quaderel.domain.validation.usecase.EmailValidationUseCase;
import com.quaderel.domain.validation.usecase.PasswordValidationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ChangeEmailViewModel from password and email validators, a CredentialsValidationUseCase
 * and a ChangeEmailUseCase. repositoryProvider holds the credentials validator, not a repository.
 */
public final class ChangeEmailFactory implements Factory<ChangeEmailViewModel> {
    private final Provider<PasswordValidationUseCase> useCaseProvider;

    private final Provider<EmailValidationUseCase> emailUseCaseProvider;

    private final Provider<CredentialsValidationUseCase> repositoryProvider;

    private final Provider<ChangeEmailUseCase> settingsUseCaseProvider;

    public ChangeEmailFactory(Provider<PasswordValidationUseCase> useCaseProvider,
                              Provider<EmailValidationUseCase> emailUseCaseProvider,
                              Provider<CredentialsValidationUseCase> repositoryProvider,
                              Provider<ChangeEmailUseCase> settingsUseCaseProvider) {
        this.useCaseProvider = useCaseProvider;
        this.emailUseCaseProvider = emailUseCaseProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsUseCaseProvider = settingsUseCaseProvider;
    }

    @Override
    public ChangeEmailViewModel get() {
        // Arguments follow ChangeEmailViewModel's constructor order. Each call resolves all four
        // providers, left to right, and yields a new view model.
        return new ChangeEmailViewModel(this.useCaseProvider.get(), this.emailUseCaseProvider.get(), this.repositoryProvider.get(), this.settingsUseCaseProvider.get());
    }

    public static ChangeEmailFactory create(Provider<PasswordValidationUseCase> useCaseProvider,
                                            Provider<EmailValidationUseCase> emailUseCaseProvider,
                                            Provider<CredentialsValidationUseCase> repositoryProvider,
                                            Provider<ChangeEmailUseCase> settingsUseCaseProvider) {
        return new ChangeEmailFactory(useCaseProvider, emailUseCaseProvider, repositoryProvider, settingsUseCaseProvider);
    }
}
