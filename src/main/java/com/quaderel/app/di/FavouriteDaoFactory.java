/*
 * Supplies a PartnerDao by calling DatabaseModule.providesPartnerDao with a RoomDB from
 * dbProvider; AgendaUseCaseFactory takes a PartnerDao as one of its inputs.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.partners.PartnerDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavouriteDaoFactory implements Factory<PartnerDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> dbProvider;

  public FavouriteDaoFactory(DatabaseModule module, Provider<RoomDB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public PartnerDao get() {
    // dbProvider is consulted on every call, and the result is not kept.
    return provideFavouriteDao(module, dbProvider.get());
  }

  public static FavouriteDaoFactory create(DatabaseModule module, Provider<RoomDB> dbProvider) {
    return new FavouriteDaoFactory(module, dbProvider);
  }

  public static PartnerDao provideFavouriteDao(DatabaseModule instance, RoomDB db) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesPartnerDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
