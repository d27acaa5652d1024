/*
 * Builds an InteractiveMapRepository from seven inputs: a RoomDB, a RestDataRepository, the map,
 * location and shape DAOs, an ExhibitorDao and a BaseJoinDao. Each is held as a provider. get()
 * resolves all seven in parameter order and hands them, with the stored DatabaseModule, to the
 * static provide, which calls provideInteractiveMapRepository and throws NullPointerException on a
 * null result. The DAO inputs are of the same types the map, location, shape and join factories in
 * this package supply; which providers are actually passed is decided where create is called.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.exhibitorcontact.ExhibitorDao;
import com.quaderel.data.database.interactivemap.BaseJoinDao;
import com.quaderel.data.database.interactivemap.InteractiveMapDao;
import com.quaderel.data.database.dao.interactivemap.InteractiveMapLocationDao;
import com.quaderel.data.database.interactivemap.InteractiveMapShapeDao;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.domain.repository.storage.InteractiveMapRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModuleInteractiveMapRepositoryFactory implements Factory<InteractiveMapRepository> {
  /**
   * Holds the module whose provideInteractiveMapRepository does the construction; this factory
   * adds only the provider lookups and the null check.
   */
  private final DatabaseModule module;

  private final Provider<RoomDB> roomDbProvider;

  private final Provider<RestDataRepository> restApiProvider;

  private final Provider<InteractiveMapDao> interactiveMapDaoProvider;

  private final Provider<InteractiveMapLocationDao> interactiveMapLocationDaoProvider;

  private final Provider<InteractiveMapShapeDao> interactiveMapShapeDaoProvider;

  private final Provider<ExhibitorDao> exhibitorDaoProvider;

  /**
   * Typed as BaseJoinDao, which matches the output of the interactive map location exhibitor join
   * factory.
   */
  private final Provider<BaseJoinDao> baseJoinDaoProvider;

  /**
   * The constructor only stores references; no provider is called until get().
   */
  public DatabaseModuleInteractiveMapRepositoryFactory(DatabaseModule module, Provider<RoomDB> roomDbProvider,
      Provider<RestDataRepository> restApiProvider,
      Provider<InteractiveMapDao> interactiveMapDaoProvider,
      Provider<InteractiveMapLocationDao> interactiveMapLocationDaoProvider,
      Provider<InteractiveMapShapeDao> interactiveMapShapeDaoProvider,
      Provider<ExhibitorDao> exhibitorDaoProvider,
      Provider<BaseJoinDao> baseJoinDaoProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
    this.restApiProvider = restApiProvider;
    this.interactiveMapDaoProvider = interactiveMapDaoProvider;
    this.interactiveMapLocationDaoProvider = interactiveMapLocationDaoProvider;
    this.interactiveMapShapeDaoProvider = interactiveMapShapeDaoProvider;
    this.exhibitorDaoProvider = exhibitorDaoProvider;
    this.baseJoinDaoProvider = baseJoinDaoProvider;
  }

  @Override
  public InteractiveMapRepository get() {
    // Arguments are evaluated left to right, so a failing provider stops the ones after it, and
    // nothing from a previous call is reused.
    return provide(module, roomDbProvider.get(), restApiProvider.get(), interactiveMapDaoProvider.get(), interactiveMapLocationDaoProvider.get(), interactiveMapShapeDaoProvider.get(), exhibitorDaoProvider.get(), baseJoinDaoProvider.get());
  }

  public static DatabaseModuleInteractiveMapRepositoryFactory create(DatabaseModule module,
      Provider<RoomDB> roomDbProvider, Provider<RestDataRepository> restApiProvider,
      Provider<InteractiveMapDao> interactiveMapDaoProvider,
      Provider<InteractiveMapLocationDao> interactiveMapLocationDaoProvider,
      Provider<InteractiveMapShapeDao> interactiveMapShapeDaoProvider,
      Provider<ExhibitorDao> exhibitorDaoProvider, Provider<BaseJoinDao> baseJoinDaoProvider) {
    return new DatabaseModuleInteractiveMapRepositoryFactory(module, roomDbProvider, restApiProvider, interactiveMapDaoProvider, interactiveMapLocationDaoProvider, interactiveMapShapeDaoProvider, exhibitorDaoProvider, baseJoinDaoProvider);
  }

  public static InteractiveMapRepository provide(DatabaseModule instance, RoomDB roomDB,
      RestDataRepository restApi, InteractiveMapDao interactiveMapDao,
      InteractiveMapLocationDao interactiveMapLocationDao, InteractiveMapShapeDao interactiveMapShapeDao,
      ExhibitorDao exhibitorDao, BaseJoinDao baseJoinDao) {
    // The order follows provideInteractiveMapRepository: database, REST repository, map DAO,
    // location DAO, shape DAO, exhibitor DAO, join DAO.
    return Preconditions.checkNotNull(instance.provideInteractiveMapRepository(roomDB, restApi, interactiveMapDao, interactiveMapLocationDao, interactiveMapShapeDao, exhibitorDao, baseJoinDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
