/*
 * Supplies the system NotificationManager by passing the provider's current Context to
 * NotificationModule.provideNotificationManager, and fails fast on null. Its output is the input
 * that NotificationHelperFactory needs.
 */
package com.quaderel.app.di;

import android.app.NotificationManager;
import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationManagerFactory implements Factory<NotificationManager> {
  private final NotificationModule module;

  private final Provider<Context> contextProvider;

  public NotificationManagerFactory(
      NotificationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    // If the module returns null, this call throws NullPointerException instead of handing null on
    // to the helper factory.
    return provideNotificationManager(module, contextProvider.get());
  }

  public static NotificationManagerFactory create(
      NotificationModule module, Provider<Context> contextProvider) {
    return new NotificationManagerFactory(module, contextProvider);
  }

  public static NotificationManager provideNotificationManager(
      NotificationModule module, Context context) {
    return Preconditions.checkNotNull(
        module.provideNotificationManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
