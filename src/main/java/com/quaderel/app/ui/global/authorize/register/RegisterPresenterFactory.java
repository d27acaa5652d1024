/*
 * Creates RegisterViewModel objects from seven providers: a storage repository, validators for
 * first name, last name, email, password and overall credentials, and a SchedulersFacade. The
 * constructor and the static create method only store the providers. Each get() call delegates to
 * createPresenter, which resolves all seven providers and hands the results to a new
 * RegisterViewModel, so every call yields a separate instance.
 */
package com.quaderel.app.ui.global.authorize.register;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.StorageRepository;
import com.quaderel.domain.validation.CredentialsValidationUseCase;
import com.quaderel.domain.validation.usecase.EmailValidationUseCase;
import com.quaderel.domain.validation.usecase.FirstNameValidationUseCase;
import com.quaderel.domain.validation.usecase.LastNameValidationUseCase;
import com.quaderel.domain.validation.usecase.PasswordValidationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenterFactory implements Factory<RegisterViewModel> {

  private final Provider<StorageRepository> storageRepository;

  private final Provider<FirstNameValidationUseCase> firstNameValidationUseCase;

  private final Provider<LastNameValidationUseCase> lastNameValidationUseCase;

  private final Provider<EmailValidationUseCase> emailValidationUseCase;

  private final Provider<PasswordValidationUseCase> passwordValidationUseCase;

  private final Provider<CredentialsValidationUseCase> credentialsValidationUseCase;

  /**
   * Passed last to RegisterViewModel, after all the validators.
   */
  private final Provider<SchedulersFacade> schedulersFacade;

  /**
   * Stores the providers without resolving them; a null provider only surfaces later, as a
   * NullPointerException when createPresenter calls get on it.
   */
  public RegisterPresenterFactory(
      Provider<StorageRepository> storageRepository,
      Provider<FirstNameValidationUseCase> firstNameValidationUseCase,
      Provider<LastNameValidationUseCase> lastNameValidationUseCase,
      Provider<EmailValidationUseCase> emailValidationUseCase,
      Provider<PasswordValidationUseCase> passwordValidationUseCase,
      Provider<CredentialsValidationUseCase> credentialsValidationUseCase,
      Provider<SchedulersFacade> schedulersFacade) {
    this.storageRepository = storageRepository;
    this.firstNameValidationUseCase = firstNameValidationUseCase;
    this.lastNameValidationUseCase = lastNameValidationUseCase;
    this.emailValidationUseCase = emailValidationUseCase;
    this.passwordValidationUseCase = passwordValidationUseCase;
    this.credentialsValidationUseCase = credentialsValidationUseCase;
    this.schedulersFacade = schedulersFacade;
  }

  @Override
  public RegisterViewModel get() {
    return createPresenter();
  }

  public RegisterViewModel createPresenter() {
    // Providers are resolved left to right as Java evaluates arguments, so if one throws, the ones
    // before it have already been asked for their values and no view model is built.
    return new RegisterViewModel(storageRepository.get(), firstNameValidationUseCase.get(), lastNameValidationUseCase
        .get(), emailValidationUseCase.get(), passwordValidationUseCase.get(), credentialsValidationUseCase.get(),
        schedulersFacade.get());
  }

  /**
   * Same as calling the constructor with the seven providers in the same order.
   */
  public static RegisterPresenterFactory create(
      Provider<StorageRepository> storageRepository,
      Provider<FirstNameValidationUseCase> firstNameValidationUseCase,
      Provider<LastNameValidationUseCase> lastNameValidationUseCase,
      Provider<EmailValidationUseCase> emailValidationUseCase,
      Provider<PasswordValidationUseCase> passwordValidationUseCase,
      Provider<CredentialsValidationUseCase> credentialsValidationUseCase,
      Provider<SchedulersFacade> schedulersFacade) {
    return new RegisterPresenterFactory(storageRepository, firstNameValidationUseCase, lastNameValidationUseCase,
        emailValidationUseCase, passwordValidationUseCase, credentialsValidationUseCase, schedulersFacade);
  }

}
