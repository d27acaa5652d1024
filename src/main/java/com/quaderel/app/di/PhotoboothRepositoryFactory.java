/*
 * Builds a PhotoBoothLiveDataProvider by passing a RoomDB, a PhotoBoothPhotoDao, a UserDao and a
 * RestDataRepository to DatabaseModule.providesPhotoBoothLiveDataProvider. get() fetches all four
 * from their providers on each call and delegates to the static method, which makes the module
 * call and does the null check.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.photobooth.PhotoBoothPhotoDao;
import com.quaderel.data.database.dao2.UserDao;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.data.storage.photobooth.PhotoBoothLiveDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotoboothRepositoryFactory implements Factory<PhotoBoothLiveDataProvider> {
  private final DatabaseModule module;

  private final Provider<RoomDB> dbProvider;

  /**
   * Source of the PhotoBoothPhotoDao passed to the module as dao.
   */
  private final Provider<PhotoBoothPhotoDao> daoProvider;

  /**
   * Supplies the UserDao, which the static method receives under the name tag.
   */
  private final Provider<UserDao> userDaoProvider;

  private final Provider<RestDataRepository> apiProvider;

  public PhotoboothRepositoryFactory(DatabaseModule module, Provider<RoomDB> dbProvider,
      Provider<PhotoBoothPhotoDao> daoProvider, Provider<UserDao> userDaoProvider,
      Provider<RestDataRepository> apiProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.daoProvider = daoProvider;
    this.userDaoProvider = userDaoProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public PhotoBoothLiveDataProvider get() {
    // Providers are called in argument order, dbProvider first and apiProvider last, and no result
    // is kept for later calls.
    return providePhotoboothRepository(module, dbProvider.get(), daoProvider.get(), userDaoProvider.get(), apiProvider.get());
  }

  public static PhotoboothRepositoryFactory create(DatabaseModule module,
      Provider<RoomDB> dbProvider, Provider<PhotoBoothPhotoDao> daoProvider,
      Provider<UserDao> userDaoProvider, Provider<RestDataRepository> apiProvider) {
    return new PhotoboothRepositoryFactory(module, dbProvider, daoProvider, userDaoProvider, apiProvider);
  }

  public static PhotoBoothLiveDataProvider providePhotoboothRepository(DatabaseModule instance,
      RoomDB db, PhotoBoothPhotoDao dao, UserDao tag, RestDataRepository api) {
    // checkNotNull turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNull(instance.providesPhotoBoothLiveDataProvider(db, dao, tag, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
