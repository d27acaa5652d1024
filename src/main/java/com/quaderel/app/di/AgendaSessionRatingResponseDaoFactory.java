/*
 * Supplies AgendaSessionRatingResponseDao by handing the RoomDB from its provider to
 * DatabaseModule.providesAgendaSessionRatingResponseDao. Nothing is cached: each get() resolves
 * RoomDB again and asks the module again.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.session.AgendaSessionRatingResponseDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AgendaSessionRatingResponseDaoFactory implements Factory<AgendaSessionRatingResponseDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> roomDbProvider;

  public AgendaSessionRatingResponseDaoFactory(DatabaseModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  @Override
  public AgendaSessionRatingResponseDao get() {
    return provide(module, roomDbProvider.get());
  }

  public static AgendaSessionRatingResponseDaoFactory create(DatabaseModule module, Provider<RoomDB> roomDbProvider) {
    return new AgendaSessionRatingResponseDaoFactory(module, roomDbProvider);
  }

  public static AgendaSessionRatingResponseDao provide(DatabaseModule instance, RoomDB roomDb) {
    // checkNotNull passes a non-null DAO through unchanged. It throws NullPointerException with
    // this message when the module returns null, so a null never reaches injected code.
    return Preconditions.checkNotNull(instance.providesAgendaSessionRatingResponseDao(roomDb), "Cannot return null from a non-@Nullable @Provides method");
  }
}
