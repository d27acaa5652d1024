/*
 * Supplies a PhotoBoothPhotoDao. get() takes a RoomDB from the stored provider and passes it, with
 * the DatabaseModule, to the static provide, which returns the module's DAO or throws
 * NullPointerException if it is null.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.photobooth.PhotoBoothPhotoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModulePhotoBoothPhotoDaoFactory implements Factory<PhotoBoothPhotoDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> roomDbProvider;

  public DatabaseModulePhotoBoothPhotoDaoFactory(DatabaseModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  @Override
  public PhotoBoothPhotoDao get() {
    // Nothing is cached, so each call repeats the provider lookup and the module call.
    return provide(module, roomDbProvider.get());
  }

  public static DatabaseModulePhotoBoothPhotoDaoFactory create(DatabaseModule module,
      Provider<RoomDB> roomDbProvider) {
    // A plain alternative to the constructor that stores the same two references.
    return new DatabaseModulePhotoBoothPhotoDaoFactory(module, roomDbProvider);
  }

  public static PhotoBoothPhotoDao provide(DatabaseModule instance, RoomDB roomDB) {
    return Preconditions.checkNotNull(instance.providePhotoBoothPhotoDao(roomDB), "Cannot return null from a non-@Nullable @Provides method");
  }
}
