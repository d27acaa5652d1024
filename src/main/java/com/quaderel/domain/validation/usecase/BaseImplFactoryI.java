/*
 * getInstance hands back one static factory; get calls create, which builds a new
 * PhoneValidationUseCase without any dependencies.
 */
package com.quaderel.domain.validation.usecase;

public final class BaseImplFactoryI implements dagger.internal.Factory {
  private static final BaseImplFactoryI INSTANCE = new BaseImplFactoryI();

  @Override
  public Object get() {
    return create();
  }

  public PhoneValidationUseCase create() {
    return new PhoneValidationUseCase();
  }

  public static BaseImplFactoryI getInstance() {
    return INSTANCE;
  }
}
