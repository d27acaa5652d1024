/*
 * Builds a CheckInRepository from three inputs, a RoomDB, a RestDataRepository and a CheckInDao,
 * each drawn from its own provider. get() resolves them and delegates to the static provide. That
 * method calls the stored DatabaseModule's provideCheckInRepository and refuses a null result.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.checkin.CheckInDao;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.domain.repository.storage.CheckInRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModuleCheckInRepositoryFactory implements Factory<CheckInRepository> {
  private final DatabaseModule module;

  private final Provider<RoomDB> roomDbProvider;

  private final Provider<RestDataRepository> restApiProvider;

  private final Provider<CheckInDao> checkInDaoProvider;

  public DatabaseModuleCheckInRepositoryFactory(DatabaseModule module, Provider<RoomDB> roomDbProvider,
      Provider<RestDataRepository> restApiProvider, Provider<CheckInDao> checkInDaoProvider) {
    // The constructor only stores references; no provider is asked for a value until get().
    this.module = module;
    this.roomDbProvider = roomDbProvider;
    this.restApiProvider = restApiProvider;
    this.checkInDaoProvider = checkInDaoProvider;
  }

  @Override
  public CheckInRepository get() {
    // Java evaluates these arguments left to right, so the providers run in the order database,
    // REST repository, DAO; if one throws, the later ones are never asked.
    return provide(module, roomDbProvider.get(), restApiProvider.get(), checkInDaoProvider.get());
  }

  public static DatabaseModuleCheckInRepositoryFactory create(DatabaseModule module,
      Provider<RoomDB> roomDbProvider, Provider<RestDataRepository> restApiProvider,
      Provider<CheckInDao> checkInDaoProvider) {
    return new DatabaseModuleCheckInRepositoryFactory(module, roomDbProvider, restApiProvider, checkInDaoProvider);
  }

  public static CheckInRepository provide(DatabaseModule instance, RoomDB roomDB,
      RestDataRepository restApi, CheckInDao checkInDao) {
    // The argument order follows provideCheckInRepository: database first, then REST repository,
    // then DAO.
    return Preconditions.checkNotNull(instance.provideCheckInRepository(roomDB, restApi, checkInDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
