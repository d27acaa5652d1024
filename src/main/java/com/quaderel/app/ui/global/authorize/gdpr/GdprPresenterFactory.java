/*
 * Produces GdprViewModel objects from four providers: a storage repository and three validation
 * use cases, for credentials, the terms checkbox and the GDPR checkbox. The providers are kept as
 * given at construction. get() defers to createPresenter, which resolves each provider on every
 * call and passes the values to a new view model.
 */
package com.quaderel.app.ui.global.authorize.gdpr;

import com.quaderel.domain.repository.storage.StorageRepository;
import com.quaderel.domain.validation.CredentialsValidationUseCase;
import com.quaderel.domain.validation.usecase.GdprCheckBoxValidationUseCase;
import com.quaderel.domain.validation.usecase.TermsCheckBoxValidationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprPresenterFactory implements Factory<GdprViewModel> {

  private final Provider<StorageRepository> storageRepository;

  private final Provider<CredentialsValidationUseCase> credentialsValidationUseCase;

  private final Provider<TermsCheckBoxValidationUseCase> termsCheckBoxValidationUseCase;

  private final Provider<GdprCheckBoxValidationUseCase> gdprCheckBoxValidationUseCase;

  /**
   * Keeps the four providers without calling them, so constructing the factory creates none of the
   * dependencies.
   */
  public GdprPresenterFactory(
      Provider<StorageRepository> storageRepository,
      Provider<CredentialsValidationUseCase> credentialsValidationUseCase,
      Provider<TermsCheckBoxValidationUseCase> termsCheckBoxValidationUseCase,
      Provider<GdprCheckBoxValidationUseCase> gdprCheckBoxValidationUseCase) {
    this.storageRepository = storageRepository;
    this.credentialsValidationUseCase = credentialsValidationUseCase;
    this.termsCheckBoxValidationUseCase = termsCheckBoxValidationUseCase;
    this.gdprCheckBoxValidationUseCase = gdprCheckBoxValidationUseCase;
  }

  @Override
  public GdprViewModel get() {
    return createPresenter();
  }

  public GdprViewModel createPresenter() {
    // The four values are passed by position, storage first and the GDPR checkbox validator last,
    // so any reordering of GdprViewModel's parameters must be mirrored here.
    return new GdprViewModel(storageRepository.get(), credentialsValidationUseCase.get(), termsCheckBoxValidationUseCase
        .get(), gdprCheckBoxValidationUseCase.get());
  }

  /**
   * Equivalent to calling the constructor with the same four providers in the same order.
   */
  public static GdprPresenterFactory create(
      Provider<StorageRepository> storageRepository,
      Provider<CredentialsValidationUseCase> credentialsValidationUseCase,
      Provider<TermsCheckBoxValidationUseCase> termsCheckBoxValidationUseCase,
      Provider<GdprCheckBoxValidationUseCase> gdprCheckBoxValidationUseCase) {
    return new GdprPresenterFactory(storageRepository, credentialsValidationUseCase, termsCheckBoxValidationUseCase,
        gdprCheckBoxValidationUseCase);
  }

}
