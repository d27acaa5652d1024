/*
 * Builds a BannerDao by passing a RoomDB from its provider to DatabaseModule.provideBannerDao.
 * Both get() and provideBannerDao() end in the static proxy, which throws NullPointerException if
 * the module returns null.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.banners.BannerDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideBannerDaoFactory implements Factory<BannerDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> database;

  public ProvideBannerDaoFactory(DatabaseModule module, Provider<RoomDB> database) {
    this.module = module;
    this.database = database;
  }

  @Override
  public BannerDao get() {
    return provideBannerDao();
  }

  /**
   * Resolves the database afresh on each call; this class holds no instance.
   */
  public BannerDao provideBannerDao() {
    return proxyProvideBannerDao(module, database.get());
  }

  public static ProvideBannerDaoFactory create(DatabaseModule module,
      Provider<RoomDB> database) {
    return new ProvideBannerDaoFactory(module, database);
  }

  public static BannerDao proxyProvideBannerDao(DatabaseModule instance, RoomDB database) {
    return Preconditions.checkNotNull(instance.provideBannerDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
