/*
 * Supplies LoginViewModel instances built from email, password and credentials validation use
 * cases plus a storage repository. Each get() goes through createPresenter, which reads all four
 * providers afresh and constructs a new view model, so nothing is cached between calls.
 */
package com.quaderel.app.ui.global.authorize.login;

import com.quaderel.domain.repository.storage.StorageRepository;
import com.quaderel.domain.validation.CredentialsValidationUseCase;
import com.quaderel.domain.validation.usecase.EmailValidationUseCase;
import com.quaderel.domain.validation.usecase.PasswordValidationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginViewModel> {

  private final Provider<EmailValidationUseCase> emailValidationUseCase;

  private final Provider<PasswordValidationUseCase> passwordValidationUseCase;

  private final Provider<CredentialsValidationUseCase> credentialsValidationUseCase;

  private final Provider<StorageRepository> storageRepository;

  /**
   * The parameter order here is email, password, credentials, then storage, unlike the Gdpr and
   * ForgotPassword factories, which take storage first; callers must follow this order.
   */
  public LoginPresenterFactory(
      Provider<EmailValidationUseCase> emailValidationUseCase,
      Provider<PasswordValidationUseCase> passwordValidationUseCase,
      Provider<CredentialsValidationUseCase> credentialsValidationUseCase,
      Provider<StorageRepository> storageRepository) {
    this.emailValidationUseCase = emailValidationUseCase;
    this.passwordValidationUseCase = passwordValidationUseCase;
    this.credentialsValidationUseCase = credentialsValidationUseCase;
    this.storageRepository = storageRepository;
  }

  @Override
  public LoginViewModel get() {
    return createPresenter();
  }

  public LoginViewModel createPresenter() {
    // Each provider is resolved only now, once per call; whether the same dependency instance
    // comes back each time depends on how that provider is scoped, not on this class.
    return new LoginViewModel(emailValidationUseCase.get(), passwordValidationUseCase.get(), credentialsValidationUseCase
        .get(), storageRepository.get());
  }

  public static LoginPresenterFactory create(
      Provider<EmailValidationUseCase> emailValidationUseCase,
      Provider<PasswordValidationUseCase> passwordValidationUseCase,
      Provider<CredentialsValidationUseCase> credentialsValidationUseCase,
      Provider<StorageRepository> storageRepository) {
    return new LoginPresenterFactory(emailValidationUseCase, passwordValidationUseCase, credentialsValidationUseCase,
        storageRepository);
  }

}
