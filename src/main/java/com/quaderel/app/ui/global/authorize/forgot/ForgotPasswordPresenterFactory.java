/*
 * Builds ForgotPasswordViewModel instances for the dependency-injection graph from three providers
 * kept since construction. Every get() call runs createPresenter, which asks each provider for its
 * value at that moment and passes the three results to the view model constructor, so each call
 * returns a new view model.
 */
package com.quaderel.app.ui.global.authorize.forgot;

import com.quaderel.domain.authorization.forgot.RemindPasswordUseCase;
import com.quaderel.domain.repository.storage.StorageRepository;
import com.quaderel.domain.validation.usecase.EmailValidationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordPresenterFactory implements Factory<ForgotPasswordViewModel> {

  private final Provider<StorageRepository> storageRepository;

  private final Provider<EmailValidationUseCase> emailValidationUseCase;

  private final Provider<RemindPasswordUseCase> remindPasswordUseCase;

  /**
   * Only stores the providers and asks none of them for a value, so building the factory creates
   * no dependencies.
   */
  public ForgotPasswordPresenterFactory(
      Provider<StorageRepository> storageRepository,
      Provider<EmailValidationUseCase> emailValidationUseCase,
      Provider<RemindPasswordUseCase> remindPasswordUseCase) {
    this.storageRepository = storageRepository;
    this.emailValidationUseCase = emailValidationUseCase;
    this.remindPasswordUseCase = remindPasswordUseCase;
  }

  @Override
  public ForgotPasswordViewModel get() {
    return createPresenter();
  }

  public ForgotPasswordViewModel createPresenter() {
    // Argument order must match the ForgotPasswordViewModel constructor: storage repository, then
    // email validation, then the remind-password use case.
    return new ForgotPasswordViewModel(storageRepository.get(), emailValidationUseCase.get(), remindPasswordUseCase
        .get());
  }

  public static ForgotPasswordPresenterFactory create(
      Provider<StorageRepository> storageRepository,
      Provider<EmailValidationUseCase> emailValidationUseCase,
      Provider<RemindPasswordUseCase> remindPasswordUseCase) {
    return new ForgotPasswordPresenterFactory(storageRepository, emailValidationUseCase, remindPasswordUseCase);
  }

}
