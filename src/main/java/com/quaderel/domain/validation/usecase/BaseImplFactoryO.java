/*
 * getInstance returns the one static factory, and each get or create call builds a new
 * TermsCheckBoxValidationUseCase with no dependencies.
 */
package com.quaderel.domain.validation.usecase;

public final class BaseImplFactoryO implements dagger.internal.Factory {
  private static final BaseImplFactoryO INSTANCE = new BaseImplFactoryO();

  @Override
  public Object get() {
    return create();
  }

  public TermsCheckBoxValidationUseCase create() {
    return new TermsCheckBoxValidationUseCase();
  }

  public static BaseImplFactoryO getInstance() {
    return INSTANCE;
  }
}
