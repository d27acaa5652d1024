/*
 * Creates ChangeEmailViewModel objects for Dagger. Four providers are stored at construction, and
 * each get() reads them in declaration order. The results are password validation, email
 * validation, credentials validation and the email-change use case, which go to a new view model.
 */
package com.quaderel.app.ui.global.settings.email;

import com.quaderel.domain.settings.email.ChangeEmailUseCase;
import com.quaderel.domain.validation.CredentialsValidationUseCase;
import com.quaderel.domain.validation.usecase.EmailValidationUseCase;
import com.quaderel.domain.validation.usecase.PasswordValidationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeEmailFactory implements Factory<ChangeEmailViewModel> {
    private final Provider<PasswordValidationUseCase> passwordValidationUseCaseProvider;

    /**
     * Holds an EmailValidationUseCase despite its name and supplies the second view model
     * argument.
     */
    private final Provider<EmailValidationUseCase> emailUseCaseProvider;

    private final Provider<CredentialsValidationUseCase> credentialsValidationUseCaseProvider;

    private final Provider<ChangeEmailUseCase> changeEmailUseCaseProvider;

    /**
     * Keeps the providers as passed; nothing is resolved yet, so construction succeeds even if a
     * provider would later fail or be null.
     */
    public ChangeEmailFactory(Provider<PasswordValidationUseCase> passwordValidationUseCaseProvider,
                              Provider<EmailValidationUseCase> emailUseCaseProvider,
                              Provider<CredentialsValidationUseCase> credentialsValidationUseCaseProvider,
                              Provider<ChangeEmailUseCase> changeEmailUseCaseProvider) {
        this.passwordValidationUseCaseProvider = passwordValidationUseCaseProvider;
        this.emailUseCaseProvider = emailUseCaseProvider;
        this.credentialsValidationUseCaseProvider = credentialsValidationUseCaseProvider;
        this.changeEmailUseCaseProvider = changeEmailUseCaseProvider;
    }

    @Override
    public ChangeEmailViewModel get() {
        // Arguments are evaluated left to right, so a failing provider stops the later ones from
        // being queried and no view model is returned.
        return new ChangeEmailViewModel(this.passwordValidationUseCaseProvider.get(), this.emailUseCaseProvider.get(), this.credentialsValidationUseCaseProvider.get(), this.changeEmailUseCaseProvider.get());
    }

    public static ChangeEmailFactory create(Provider<PasswordValidationUseCase> passwordValidationUseCaseProvider,
                                            Provider<EmailValidationUseCase> emailUseCaseProvider,
                                            Provider<CredentialsValidationUseCase> credentialsValidationUseCaseProvider,
                                            Provider<ChangeEmailUseCase> changeEmailUseCaseProvider) {
        // Because each Provider type argument differs and generics are invariant, passing these
        // four in a different order would not compile.
        return new ChangeEmailFactory(passwordValidationUseCaseProvider, emailUseCaseProvider, credentialsValidationUseCaseProvider, changeEmailUseCaseProvider);
    }
}
