/*
 * Supplies a ResourceCategoryDao by calling DatabaseModule.providesResourceCategoryDao with a
 * RoomDB taken from dbProvider.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.resource.ResourceCategoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReminderDaoFactory implements Factory<ResourceCategoryDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> dbProvider;

  public ReminderDaoFactory(DatabaseModule module, Provider<RoomDB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ResourceCategoryDao get() {
    // Each call resolves the database and asks the module again; the factory keeps no DAO.
    return provideReminderDao(module, dbProvider.get());
  }

  public static ReminderDaoFactory create(DatabaseModule module, Provider<RoomDB> dbProvider) {
    return new ReminderDaoFactory(module, dbProvider);
  }

  public static ResourceCategoryDao provideReminderDao(DatabaseModule instance, RoomDB db) {
    // A null from the module throws NullPointerException; the static form needs no factory
    // instance.
    return Preconditions.checkNotNull(instance.providesResourceCategoryDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
