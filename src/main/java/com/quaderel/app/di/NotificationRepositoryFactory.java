/*
 * Gets its four inputs from providers on each get() and forwards them, with the module, to the
 * static provideNotificationRepository, which calls providesNotificationsLiveDataProvider and
 * rejects a null result. The factory keeps only the module and the four providers, so every call
 * builds through the module again instead of reusing an earlier NotificationsLiveDataProvider. The
 * parameter order (db, dao, preferences repository, api) is the same in the constructor, get(),
 * create and the module call.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.notification.KeyDaoTwo;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.data.storage.notifications.NotificationsLiveDataProvider;
import com.quaderel.domain.repository.pref.NotificationSharedPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds NotificationsLiveDataProvider from RoomDB, KeyDaoTwo, NotificationSharedPreferencesRepository and
 * RestDataRepository. EventUseCaseFactory takes the same inputs but calls
 * providesNotificationsRepository instead.
 */
public final class NotificationRepositoryFactory implements Factory<NotificationsLiveDataProvider> {
  private final DatabaseModule module;

  private final Provider<RoomDB> dbProvider;

  private final Provider<KeyDaoTwo> daoProvider;

  /**
   * Source of the preferences repository, which reaches the module under the parameter name
   * useCase.
   */
  private final Provider<NotificationSharedPreferencesRepository> notificationSharedPreferencesRepositoryProvider;

  private final Provider<RestDataRepository> apiProvider;

  public NotificationRepositoryFactory(DatabaseModule module, Provider<RoomDB> dbProvider,
      Provider<KeyDaoTwo> daoProvider, Provider<NotificationSharedPreferencesRepository> notificationSharedPreferencesRepositoryProvider,
      Provider<RestDataRepository> apiProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.daoProvider = daoProvider;
    this.notificationSharedPreferencesRepositoryProvider = notificationSharedPreferencesRepositoryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public NotificationsLiveDataProvider get() {
    // Evaluated left to right: dbProvider, daoProvider, the preferences provider, then
    // apiProvider; an exception from one stops the later ones.
    return provideNotificationRepository(module, dbProvider.get(), daoProvider.get(), notificationSharedPreferencesRepositoryProvider.get(), apiProvider.get());
  }

  public static NotificationRepositoryFactory create(DatabaseModule module,
      Provider<RoomDB> dbProvider, Provider<KeyDaoTwo> daoProvider,
      Provider<NotificationSharedPreferencesRepository> notificationSharedPreferencesRepositoryProvider, Provider<RestDataRepository> apiProvider) {
    return new NotificationRepositoryFactory(module, dbProvider, daoProvider, notificationSharedPreferencesRepositoryProvider, apiProvider);
  }

  public static NotificationsLiveDataProvider provideNotificationRepository(DatabaseModule instance,
      RoomDB db, KeyDaoTwo dao, NotificationSharedPreferencesRepository useCase, RestDataRepository api) {
    // A null from providesNotificationsLiveDataProvider throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providesNotificationsLiveDataProvider(db, dao, useCase, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
