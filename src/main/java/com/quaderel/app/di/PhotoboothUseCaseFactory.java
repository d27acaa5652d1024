/*
 * Builds a PhotoBoothRepository from the same four inputs as PhotoboothRepositoryFactory (a
 * RoomDB, PhotoBoothPhotoDao, UserDao and RestDataRepository), but through
 * DatabaseModule.providesPhotoBoothRepository. get() draws each input from its provider per call
 * and hands them to the static method, which calls the module and rejects null.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.photobooth.PhotoBoothPhotoDao;
import com.quaderel.data.database.dao2.UserDao;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.domain.repository.storage.PhotoBoothRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotoboothUseCaseFactory implements Factory<PhotoBoothRepository> {
  private final DatabaseModule module;

  private final Provider<RoomDB> dbProvider;

  private final Provider<PhotoBoothPhotoDao> daoProvider;

  /**
   * Its UserDao arrives in the static method as the parameter named tag.
   */
  private final Provider<UserDao> userDaoProvider;

  private final Provider<RestDataRepository> apiProvider;

  public PhotoboothUseCaseFactory(DatabaseModule module, Provider<RoomDB> dbProvider,
      Provider<PhotoBoothPhotoDao> daoProvider, Provider<UserDao> userDaoProvider,
      Provider<RestDataRepository> apiProvider) {
    // The constructor only stores references; resolution waits for get().
    this.module = module;
    this.dbProvider = dbProvider;
    this.daoProvider = daoProvider;
    this.userDaoProvider = userDaoProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public PhotoBoothRepository get() {
    // All four providers are queried on every call, left to right; nothing is cached here.
    return providePhotoboothUseCase(module, dbProvider.get(), daoProvider.get(), userDaoProvider.get(), apiProvider.get());
  }

  public static PhotoboothUseCaseFactory create(DatabaseModule module, Provider<RoomDB> dbProvider,
      Provider<PhotoBoothPhotoDao> daoProvider, Provider<UserDao> userDaoProvider,
      Provider<RestDataRepository> apiProvider) {
    return new PhotoboothUseCaseFactory(module, dbProvider, daoProvider, userDaoProvider, apiProvider);
  }

  public static PhotoBoothRepository providePhotoboothUseCase(DatabaseModule instance, RoomDB db,
      PhotoBoothPhotoDao dao, UserDao tag, RestDataRepository api) {
    // A null repository from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesPhotoBoothRepository(db, dao, tag, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
