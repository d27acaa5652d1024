/*
 * Offers one shared factory through getInstance; its get and create each return a new
 * CredentialsValidationUseCase, which takes no dependencies.
 */
package com.quaderel.domain.validation;

public final class BaseFactoryA implements dagger.internal.Factory {
  private static final BaseFactoryA INSTANCE = new BaseFactoryA();

  @Override
  public Object get() {
    return create();
  }

  public CredentialsValidationUseCase create() {
    return new CredentialsValidationUseCase();
  }

  public static BaseFactoryA getInstance() {
    return INSTANCE;
  }
}
