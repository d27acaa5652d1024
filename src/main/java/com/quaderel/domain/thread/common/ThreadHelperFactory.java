/*
 * Dagger factory with no inputs: each get() builds a new AnalyticsUseCase, while create() always
 * returns the one shared factory instance.
 */
package com.quaderel.domain.thread.common;

import com.quaderel.domain.validation.usecase.AnalyticsUseCase;
import dagger.internal.Factory;

public final class ThreadHelperFactory implements Factory<AnalyticsUseCase> {
  private static final ThreadHelperFactory INSTANCE = new ThreadHelperFactory();

  @Override
  public AnalyticsUseCase get() {
    return new AnalyticsUseCase();
  }

  public static ThreadHelperFactory create() {
    return INSTANCE;
  }
}
