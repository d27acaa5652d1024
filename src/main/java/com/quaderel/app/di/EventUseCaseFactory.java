/*
 * Builds a NotificationsRepository by gathering a RoomDB, a KeyDaoTwo, a
 * NotificationSharedPreferencesRepository and a RestDataRepository from their providers and
 * passing them to DatabaseModule.providesNotificationsRepository. get() resolves all four
 * providers on each call and delegates to the static method. The factory itself keeps only the
 * module and the providers.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.notification.KeyDaoTwo;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.domain.repository.pref.NotificationSharedPreferencesRepository;
import com.quaderel.domain.repository.storage.NotificationsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventUseCaseFactory implements Factory<NotificationsRepository> {
  private final DatabaseModule module;

  private final Provider<RoomDB> dbProvider;

  /**
   * Source of the KeyDaoTwo handed to the module as dao.
   */
  private final Provider<KeyDaoTwo> daoProvider;

  private final Provider<NotificationSharedPreferencesRepository> repositoryProvider;

  private final Provider<RestDataRepository> apiProvider;

  /**
   * Only stores references; no provider is called until get().
   */
  public EventUseCaseFactory(DatabaseModule module, Provider<RoomDB> dbProvider,
      Provider<KeyDaoTwo> daoProvider, Provider<NotificationSharedPreferencesRepository> repositoryProvider,
      Provider<RestDataRepository> apiProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.daoProvider = daoProvider;
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public NotificationsRepository get() {
    // Providers are queried left to right, dbProvider through apiProvider; this order matches the
    // module method's parameters, so changing one signature means changing the other.
    return provideEventUseCase(module, dbProvider.get(), daoProvider.get(), repositoryProvider.get(), apiProvider.get());
  }

  public static EventUseCaseFactory create(DatabaseModule module, Provider<RoomDB> dbProvider,
      Provider<KeyDaoTwo> daoProvider, Provider<NotificationSharedPreferencesRepository> repositoryProvider,
      Provider<RestDataRepository> apiProvider) {
    return new EventUseCaseFactory(module, dbProvider, daoProvider, repositoryProvider, apiProvider);
  }

  /**
   * The NotificationSharedPreferencesRepository is held in the field repositoryProvider and arrives here as useCase;
   * only the type ties them together. A null result throws NullPointerException.
   */
  public static NotificationsRepository provideEventUseCase(DatabaseModule instance, RoomDB db,
      KeyDaoTwo dao, NotificationSharedPreferencesRepository useCase, RestDataRepository api) {
    return Preconditions.checkNotNull(instance.providesNotificationsRepository(db, dao, useCase, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
