/*
 * Supplies an EntityWriter by calling DatabaseModule.providesPartnerContactPersonDao with a RoomDB
 * from dbProvider; AgendaUseCaseFactory takes an EntityWriter as its last input.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.partners.EntityWriter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpeakerDaoFactory implements Factory<EntityWriter> {
  private final DatabaseModule module;

  private final Provider<RoomDB> dbProvider;

  public SpeakerDaoFactory(DatabaseModule module, Provider<RoomDB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public EntityWriter get() {
    // No caching: each call resolves the database and runs the module method again.
    return provideSpeakerDao(module, dbProvider.get());
  }

  public static SpeakerDaoFactory create(DatabaseModule module, Provider<RoomDB> dbProvider) {
    return new SpeakerDaoFactory(module, dbProvider);
  }

  public static EntityWriter provideSpeakerDao(DatabaseModule instance, RoomDB db) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesPartnerContactPersonDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
