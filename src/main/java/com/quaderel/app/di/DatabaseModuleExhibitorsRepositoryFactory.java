/*
 * Builds an ExhibitorsRepository from a RestDataRepository, a RoomDB and three exhibitor DAOs,
 * each held as a provider. get() resolves all five and passes them, with the stored
 * DatabaseModule, to the static provide, which calls provideExhibitorsRepository and refuses a
 * null result. The contact person and contact user inputs are of the same types that the
 * ExhibitorContactPerson and ExhibitorContactUser DAO factories in this package supply.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.exhibitorcontact.ExhibitorContactPersonDao;
import com.quaderel.data.database.exhibitorcontact.ExhibitorContactUserDao;
import com.quaderel.data.database.exhibitorcontact.ExhibitorDao;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.domain.repository.storage.ExhibitorsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModuleExhibitorsRepositoryFactory implements Factory<ExhibitorsRepository> {
  private final DatabaseModule module;

  /**
   * Unlike the check-in and interactive-map factories, this one takes the REST repository before
   * the database, matching provideExhibitorsRepository.
   */
  private final Provider<RestDataRepository> restApiProvider;

  private final Provider<RoomDB> roomDbProvider;

  private final Provider<ExhibitorDao> exhibitorDaoProvider;

  private final Provider<ExhibitorContactPersonDao> exhibitorContactPersonDaoProvider;

  private final Provider<ExhibitorContactUserDao> exhibitorContactUserDaoProvider;

  public DatabaseModuleExhibitorsRepositoryFactory(DatabaseModule module, Provider<RestDataRepository> restApiProvider,
      Provider<RoomDB> roomDbProvider, Provider<ExhibitorDao> exhibitorDaoProvider,
      Provider<ExhibitorContactPersonDao> exhibitorContactPersonDaoProvider,
      Provider<ExhibitorContactUserDao> exhibitorContactUserDaoProvider) {
    // The constructor stores the six references without calling any provider.
    this.module = module;
    this.restApiProvider = restApiProvider;
    this.roomDbProvider = roomDbProvider;
    this.exhibitorDaoProvider = exhibitorDaoProvider;
    this.exhibitorContactPersonDaoProvider = exhibitorContactPersonDaoProvider;
    this.exhibitorContactUserDaoProvider = exhibitorContactUserDaoProvider;
  }

  @Override
  public ExhibitorsRepository get() {
    // Providers are asked left to right, REST repository first. An exception from one stops the
    // rest, and nothing is cached between calls.
    return provide(module, restApiProvider.get(), roomDbProvider.get(), exhibitorDaoProvider.get(), exhibitorContactPersonDaoProvider.get(), exhibitorContactUserDaoProvider.get());
  }

  public static DatabaseModuleExhibitorsRepositoryFactory create(DatabaseModule module,
      Provider<RestDataRepository> restApiProvider, Provider<RoomDB> roomDbProvider,
      Provider<ExhibitorDao> exhibitorDaoProvider,
      Provider<ExhibitorContactPersonDao> exhibitorContactPersonDaoProvider,
      Provider<ExhibitorContactUserDao> exhibitorContactUserDaoProvider) {
    return new DatabaseModuleExhibitorsRepositoryFactory(module, restApiProvider, roomDbProvider, exhibitorDaoProvider, exhibitorContactPersonDaoProvider, exhibitorContactUserDaoProvider);
  }

  public static ExhibitorsRepository provide(DatabaseModule instance, RestDataRepository restApi,
      RoomDB roomDB, ExhibitorDao exhibitorDao,
      ExhibitorContactPersonDao exhibitorContactPersonDao,
      ExhibitorContactUserDao exhibitorContactUserDao) {
    // The arguments keep provideExhibitorsRepository's order: REST repository, database, then the
    // exhibitor, contact person and contact user DAOs.
    return Preconditions.checkNotNull(instance.provideExhibitorsRepository(restApi, roomDB, exhibitorDao, exhibitorContactPersonDao, exhibitorContactUserDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
