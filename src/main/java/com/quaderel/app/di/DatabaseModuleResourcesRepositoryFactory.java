/*
 * Builds a ResourcesRepository from a RestDataRepository, a RoomDB, a ResourceDao and a
 * ResourceCategoryDao, each held as a provider. get() resolves the four and passes them, with the
 * stored DatabaseModule, to the static provide, which calls provideResourcesRepository and throws
 * NullPointerException on a null result.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.resource.ResourceCategoryDao;
import com.quaderel.data.database.resource.ResourceDao;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.domain.repository.storage.ResourcesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModuleResourcesRepositoryFactory implements Factory<ResourcesRepository> {
  private final DatabaseModule module;

  /**
   * As in the exhibitors factory, the REST repository comes before the database here, matching
   * provideResourcesRepository.
   */
  private final Provider<RestDataRepository> restApiProvider;

  private final Provider<RoomDB> roomDbProvider;

  private final Provider<ResourceDao> resourceDaoProvider;

  private final Provider<ResourceCategoryDao> resourceCategoryDaoProvider;

  public DatabaseModuleResourcesRepositoryFactory(DatabaseModule module,
      Provider<RestDataRepository> restApiProvider, Provider<RoomDB> roomDbProvider,
      Provider<ResourceDao> resourceDaoProvider,
      Provider<ResourceCategoryDao> resourceCategoryDaoProvider) {
    // The constructor only stores references; the providers run on get().
    this.module = module;
    this.restApiProvider = restApiProvider;
    this.roomDbProvider = roomDbProvider;
    this.resourceDaoProvider = resourceDaoProvider;
    this.resourceCategoryDaoProvider = resourceCategoryDaoProvider;
  }

  @Override
  public ResourcesRepository get() {
    // Arguments are evaluated left to right: REST repository, database, resource DAO, category
    // DAO. A throwing provider stops the rest, and nothing is cached.
    return provide(module, restApiProvider.get(), roomDbProvider.get(), resourceDaoProvider.get(), resourceCategoryDaoProvider.get());
  }

  public static DatabaseModuleResourcesRepositoryFactory create(DatabaseModule module,
      Provider<RestDataRepository> restApiProvider, Provider<RoomDB> roomDbProvider,
      Provider<ResourceDao> resourceDaoProvider,
      Provider<ResourceCategoryDao> resourceCategoryDaoProvider) {
    return new DatabaseModuleResourcesRepositoryFactory(module, restApiProvider, roomDbProvider, resourceDaoProvider, resourceCategoryDaoProvider);
  }

  public static ResourcesRepository provide(DatabaseModule instance, RestDataRepository restApi,
      RoomDB roomDB, ResourceDao resourceDao, ResourceCategoryDao resourceCategoryDao) {
    // The arguments are passed in provideResourcesRepository's order: restApi, roomDB,
    // resourceDao, resourceCategoryDao.
    return Preconditions.checkNotNull(instance.provideResourcesRepository(restApi, roomDB, resourceDao, resourceCategoryDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
