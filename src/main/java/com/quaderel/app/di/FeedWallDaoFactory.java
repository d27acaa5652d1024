/*
 * Provides FeedWallDao by calling DatabaseModule.providesFeedWallDao with a RoomDB resolved from
 * its provider. Nothing is cached between get() calls.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.feedwall.FeedWallDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedWallDaoFactory implements Factory<FeedWallDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> roomDbProvider;

  public FeedWallDaoFactory(DatabaseModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  @Override
  public FeedWallDao get() {
    return provide(module, roomDbProvider.get());
  }

  /**
   * Same arguments and order as the constructor; neither is checked until get() runs.
   */
  public static FeedWallDaoFactory create(DatabaseModule module, Provider<RoomDB> roomDbProvider) {
    return new FeedWallDaoFactory(module, roomDbProvider);
  }

  public static FeedWallDao provide(DatabaseModule instance, RoomDB roomDb) {
    // checkNotNull returns the DAO as given, or throws NullPointerException with this message when
    // the module returns null.
    return Preconditions.checkNotNull(instance.providesFeedWallDao(roomDb), "Cannot return null from a non-@Nullable @Provides method");
  }
}
