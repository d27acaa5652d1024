/*
 * One factory instance is shared through getInstance, while get and create build a new
 * EmailValidationUseCase on every call, with no dependencies.
 */
package com.quaderel.domain.validation.usecase;

public final class BaseImplFactoryA implements dagger.internal.Factory {
  private static final BaseImplFactoryA INSTANCE = new BaseImplFactoryA();

  @Override
  public Object get() {
    return create();
  }

  public EmailValidationUseCase create() {
    return new EmailValidationUseCase();
  }

  public static BaseImplFactoryA getInstance() {
    return INSTANCE;
  }
}
