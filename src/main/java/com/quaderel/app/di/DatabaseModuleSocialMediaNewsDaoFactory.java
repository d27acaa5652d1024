/*
 * Supplies a SocialMediaNewsDao by passing a RoomDB from its provider to the stored
 * DatabaseModule's provideSocialMediaNewsDao and rejecting a null result.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.socialmedia.SocialMediaNewsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModuleSocialMediaNewsDaoFactory implements Factory<SocialMediaNewsDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> roomDbProvider;

  public DatabaseModuleSocialMediaNewsDaoFactory(DatabaseModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  @Override
  public SocialMediaNewsDao get() {
    // Each call resolves the database again; nothing is kept in this factory.
    return provide(module, roomDbProvider.get());
  }

  public static DatabaseModuleSocialMediaNewsDaoFactory create(DatabaseModule module,
      Provider<RoomDB> roomDbProvider) {
    return new DatabaseModuleSocialMediaNewsDaoFactory(module, roomDbProvider);
  }

  public static SocialMediaNewsDao provide(DatabaseModule instance, RoomDB roomDB) {
    // checkNotNull hands back the DAO unchanged, or throws NullPointerException with this message
    // when it is null.
    return Preconditions.checkNotNull(instance.provideSocialMediaNewsDao(roomDB), "Cannot return null from a non-@Nullable @Provides method");
  }
}
