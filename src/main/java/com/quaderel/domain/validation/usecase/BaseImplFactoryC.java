/*
 * getInstance always returns the same factory, created at class initialization, and each get or
 * create call makes a new FirstNameValidationUseCase.
 */
package com.quaderel.domain.validation.usecase;

public final class BaseImplFactoryC implements dagger.internal.Factory {
  private static final BaseImplFactoryC INSTANCE = new BaseImplFactoryC();

  @Override
  public Object get() {
    return create();
  }

  public FirstNameValidationUseCase create() {
    return new FirstNameValidationUseCase();
  }

  public static BaseImplFactoryC getInstance() {
    return INSTANCE;
  }
}
