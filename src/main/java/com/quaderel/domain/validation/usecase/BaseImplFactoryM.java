/*
 * Returns one shared factory from getInstance; get and create produce a fresh
 * PasswordsEqualityUseCase on each call and need no providers.
 */
package com.quaderel.domain.validation.usecase;

public final class BaseImplFactoryM implements dagger.internal.Factory {
  private static final BaseImplFactoryM INSTANCE = new BaseImplFactoryM();

  @Override
  public Object get() {
    return create();
  }

  public PasswordsEqualityUseCase create() {
    return new PasswordsEqualityUseCase();
  }

  public static BaseImplFactoryM getInstance() {
    return INSTANCE;
  }
}
