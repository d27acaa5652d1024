/*
 * Supplies a KeyDaoTwo by calling DatabaseModule.providesNotificationDao with a RoomDB taken from
 * dbProvider; EventUseCaseFactory and NotificationRepositoryFactory both take a KeyDaoTwo.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.notification.KeyDaoTwo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionDaoFactory implements Factory<KeyDaoTwo> {
  private final DatabaseModule module;

  private final Provider<RoomDB> dbProvider;

  public SessionDaoFactory(DatabaseModule module, Provider<RoomDB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public KeyDaoTwo get() {
    // dbProvider is asked again on every call, and the resulting DAO is not stored.
    return provideSessionDao(module, dbProvider.get());
  }

  public static SessionDaoFactory create(DatabaseModule module, Provider<RoomDB> dbProvider) {
    return new SessionDaoFactory(module, dbProvider);
  }

  public static KeyDaoTwo provideSessionDao(DatabaseModule instance, RoomDB db) {
    // A null from providesNotificationDao throws NullPointerException.
    return Preconditions.checkNotNull(instance.providesNotificationDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
