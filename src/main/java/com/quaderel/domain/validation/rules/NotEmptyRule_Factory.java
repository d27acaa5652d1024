/*
 * Dagger factory whose get() returns a new NotificationUseCase on every call, while create()
 * always hands back the one shared factory instance.
 */
package com.quaderel.domain.validation.rules;

import com.quaderel.domain.validation.usecase.NotificationUseCase;
import dagger.internal.Factory;

public final class NotEmptyRule_Factory implements Factory<NotificationUseCase> {
  private static final NotEmptyRule_Factory INSTANCE = new NotEmptyRule_Factory();

  @Override
  public NotificationUseCase get() {
    return new NotificationUseCase();
  }

  public static NotEmptyRule_Factory create() {
    return INSTANCE;
  }
}
