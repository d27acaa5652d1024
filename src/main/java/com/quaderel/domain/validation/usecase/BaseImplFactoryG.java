/*
 * Shares one factory through getInstance and makes a separate LastNameValidationUseCase on every
 * get or create call, with nothing injected.
 */
package com.quaderel.domain.validation.usecase;

public final class BaseImplFactoryG implements dagger.internal.Factory {
  private static final BaseImplFactoryG INSTANCE = new BaseImplFactoryG();

  @Override
  public Object get() {
    return create();
  }

  public LastNameValidationUseCase create() {
    return new LastNameValidationUseCase();
  }

  public static BaseImplFactoryG getInstance() {
    return INSTANCE;
  }
}
