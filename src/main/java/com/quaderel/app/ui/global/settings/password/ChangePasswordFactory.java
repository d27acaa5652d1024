/*
 * Supplies ChangePasswordViewModel instances through Dagger's Factory. The constructor keeps four
 * providers, and every get() resolves them in order and passes the results to a new view model.
 * Nothing is shared between calls except what the providers themselves return.
 */
package com.quaderel.app.ui.global.settings.password;

import com.quaderel.domain.settings.password.ChangePasswordUseCase;
import com.quaderel.domain.validation.CredentialsValidationUseCase;
import com.quaderel.domain.validation.usecase.PasswordValidationUseCase;
import com.quaderel.domain.validation.usecase.PasswordsEqualityUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordFactory implements Factory<ChangePasswordViewModel> {
    private final Provider<PasswordValidationUseCase> passwordValidationUseCaseProvider;

    /**
     * Named passwordUseCaseProvider but typed for PasswordsEqualityUseCase, the second argument,
     * separate from the single-password validator above it.
     */
    private final Provider<PasswordsEqualityUseCase> passwordUseCaseProvider;

    private final Provider<CredentialsValidationUseCase> credentialsValidationUseCaseProvider;

    private final Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

    /**
     * Accepts providers without checking them; a null one only fails, with a NullPointerException,
     * at the first get().
     */
    public ChangePasswordFactory(Provider<PasswordValidationUseCase> passwordValidationUseCaseProvider,
                                 Provider<PasswordsEqualityUseCase> passwordUseCaseProvider,
                                 Provider<CredentialsValidationUseCase> credentialsValidationUseCaseProvider,
                                 Provider<ChangePasswordUseCase> changePasswordUseCaseProvider) {
        this.passwordValidationUseCaseProvider = passwordValidationUseCaseProvider;
        this.passwordUseCaseProvider = passwordUseCaseProvider;
        this.credentialsValidationUseCaseProvider = credentialsValidationUseCaseProvider;
        this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
    }

    @Override
    public ChangePasswordViewModel get() {
        // Password validation is requested first and the change-password use case last, and an
        // exception from any provider aborts the remaining calls.
        return new ChangePasswordViewModel(this.passwordValidationUseCaseProvider.get(), this.passwordUseCaseProvider.get(), this.credentialsValidationUseCaseProvider.get(), this.changePasswordUseCaseProvider.get());
    }

    public static ChangePasswordFactory create(Provider<PasswordValidationUseCase> passwordValidationUseCaseProvider,
                                               Provider<PasswordsEqualityUseCase> passwordUseCaseProvider,
                                               Provider<CredentialsValidationUseCase> credentialsValidationUseCaseProvider,
                                               Provider<ChangePasswordUseCase> changePasswordUseCaseProvider) {
        // Returns a new factory each time. The parameter order mirrors the constructor, and with
        // four distinct Provider types a mix-up fails to compile.
        return new ChangePasswordFactory(passwordValidationUseCaseProvider, passwordUseCaseProvider, credentialsValidationUseCaseProvider, changePasswordUseCaseProvider);
    }
}
