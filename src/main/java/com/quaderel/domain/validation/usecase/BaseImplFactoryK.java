/*
 * A single eagerly created factory is shared through getInstance, and every get or create call
 * yields a new PasswordValidationUseCase.
 */
package com.quaderel.domain.validation.usecase;

public final class BaseImplFactoryK implements dagger.internal.Factory {
  private static final BaseImplFactoryK INSTANCE = new BaseImplFactoryK();

  @Override
  public Object get() {
    return create();
  }

  public PasswordValidationUseCase create() {
    return new PasswordValidationUseCase();
  }

  public static BaseImplFactoryK getInstance() {
    return INSTANCE;
  }
}
