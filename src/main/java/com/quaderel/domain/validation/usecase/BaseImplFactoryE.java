/*
 * The single factory from getInstance needs no providers; get defers to create, which returns a
 * new GdprCheckBoxValidationUseCase each time.
 */
package com.quaderel.domain.validation.usecase;

public final class BaseImplFactoryE implements dagger.internal.Factory {
  private static final BaseImplFactoryE INSTANCE = new BaseImplFactoryE();

  @Override
  public Object get() {
    return create();
  }

  public GdprCheckBoxValidationUseCase create() {
    return new GdprCheckBoxValidationUseCase();
  }

  public static BaseImplFactoryE getInstance() {
    return INSTANCE;
  }
}
