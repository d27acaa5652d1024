/*
 * Supplies a BannerRepository from DatabaseModule using four resolved dependencies: the RoomDB,
 * the REST data repository, the banner DAO and the component DAO. get() forwards to
 * provideBannerRepository(), which queries every provider and calls the static proxy. The proxy
 * rejects a null from the module.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.banners.BannerDao;
import com.quaderel.data.database.component.ComponentDao;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.domain.repository.storage.BannerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideBannerRepositoryFactory implements Factory<BannerRepository> {
  private final DatabaseModule module;

  private final Provider<RoomDB> database;

  private final Provider<RestDataRepository> restDataRepository;

  private final Provider<BannerDao> bannerDao;

  private final Provider<ComponentDao> componentDao;

  /**
   * Only stores the providers; nothing is resolved at construction time.
   */
  public ProvideBannerRepositoryFactory(DatabaseModule module, Provider<RoomDB> database,
      Provider<RestDataRepository> restDataRepository, Provider<BannerDao> bannerDao,
      Provider<ComponentDao> componentDao) {
    this.module = module;
    this.database = database;
    this.restDataRepository = restDataRepository;
    this.bannerDao = bannerDao;
    this.componentDao = componentDao;
  }

  @Override
  public BannerRepository get() {
    return provideBannerRepository();
  }

  public BannerRepository provideBannerRepository() {
    // Here the database is resolved before the REST repository, the reverse of the audiovisual
    // repository factory. The providers are queried left to right on every call.
    return proxyProvideBannerRepository(module, database.get(), restDataRepository.get(), bannerDao.get(), componentDao.get());
  }

  public static ProvideBannerRepositoryFactory create(DatabaseModule module, Provider<RoomDB> database,
      Provider<RestDataRepository> restDataRepository, Provider<BannerDao> bannerDao,
      Provider<ComponentDao> componentDao) {
    return new ProvideBannerRepositoryFactory(module, database, restDataRepository, bannerDao, componentDao);
  }

  /**
   * The argument order must match the module's provideBannerRepository: database, restService,
   * bannerDao, componentDao. A null result throws NullPointerException.
   */
  public static BannerRepository proxyProvideBannerRepository(DatabaseModule instance, RoomDB database,
      RestDataRepository restService, BannerDao bannerDao, ComponentDao componentDao) {
    return Preconditions.checkNotNull(instance.provideBannerRepository(database, restService, bannerDao, componentDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
