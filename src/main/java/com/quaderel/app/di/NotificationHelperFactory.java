/*
 * Provides the PushNotificationHelper, which NotificationModule.provideNotificationHelper builds
 * from an Android NotificationManager. get() pulls the manager from its provider, hands it to the
 * module and rejects a null result. NotificationManagerFactory yields a manager of exactly the
 * type this factory takes.
 */
package com.quaderel.app.di;

import android.app.NotificationManager;

import com.quaderel.app.firebase.PushNotificationHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationHelperFactory implements Factory<PushNotificationHelper> {
  private final NotificationModule module;

  /**
   * Read on each call, so the helper is built with the manager the provider returns at that
   * moment.
   */
  private final Provider<NotificationManager> notificationManagerProvider;

  public NotificationHelperFactory(
      NotificationModule module,
      Provider<NotificationManager> notificationManagerProvider) {
    this.module = module;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public PushNotificationHelper get() {
    return provideNotificationHelper(module, notificationManagerProvider.get());
  }

  public static NotificationHelperFactory create(
      NotificationModule module,
      Provider<NotificationManager> notificationManagerProvider) {
    return new NotificationHelperFactory(module, notificationManagerProvider);
  }

  /**
   * Static form for callers that already hold a NotificationManager. A null result throws
   * NullPointerException.
   */
  public static PushNotificationHelper provideNotificationHelper(
      NotificationModule module, NotificationManager notificationManager) {
    return Preconditions.checkNotNull(
        module.provideNotificationHelper(notificationManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
