/*
 * Supplies a LocationDaoTwo by asking DatabaseModule.providesPartnerCategoryDao for one, using a
 * RoomDB fetched from dbProvider on every get().
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.partners.LocationDaoTwo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityDaoFactory implements Factory<LocationDaoTwo> {
  private final DatabaseModule module;

  private final Provider<RoomDB> dbProvider;

  public ActivityDaoFactory(DatabaseModule module, Provider<RoomDB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public LocationDaoTwo get() {
    // The RoomDB is taken from its provider at each call, so this factory holds no DAO between
    // calls.
    return provideActivityDao(module, dbProvider.get());
  }

  public static ActivityDaoFactory create(DatabaseModule module, Provider<RoomDB> dbProvider) {
    return new ActivityDaoFactory(module, dbProvider);
  }

  public static LocationDaoTwo provideActivityDao(DatabaseModule instance, RoomDB db) {
    // A null from the module becomes a NullPointerException carrying the given message.
    return Preconditions.checkNotNull(instance.providesPartnerCategoryDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
