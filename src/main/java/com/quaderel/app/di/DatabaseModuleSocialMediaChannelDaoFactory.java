/*
 * Supplies a SocialMediaChannelDao. The stored DatabaseModule builds it from a RoomDB that get()
 * pulls from its provider, and the static provide throws NullPointerException if the module
 * returns null.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.socialmedia.SocialMediaChannelDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModuleSocialMediaChannelDaoFactory implements Factory<SocialMediaChannelDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> roomDbProvider;

  public DatabaseModuleSocialMediaChannelDaoFactory(DatabaseModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  @Override
  public SocialMediaChannelDao get() {
    // Runs the lookup and the module call on every request; any sharing of instances comes from
    // the provider or the module.
    return provide(module, roomDbProvider.get());
  }

  public static DatabaseModuleSocialMediaChannelDaoFactory create(DatabaseModule module,
      Provider<RoomDB> roomDbProvider) {
    // Stores the two references only.
    return new DatabaseModuleSocialMediaChannelDaoFactory(module, roomDbProvider);
  }

  public static SocialMediaChannelDao provide(DatabaseModule instance, RoomDB roomDB) {
    return Preconditions.checkNotNull(instance.provideSocialMediaChannelDao(roomDB), "Cannot return null from a non-@Nullable @Provides method");
  }
}
