/*
 * Supplies the RoomDB that the other factories here take as input, by passing an Android Context
 * from contextProvider to DatabaseModule.providesRoomDB.
 */
package com.quaderel.app.di;

import android.content.Context;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseFactory implements Factory<RoomDB> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RoomDB get() {
    // Each call invokes providesRoomDB again; whether that yields a new database or a shared one
    // depends on the module and the binding's scope, not on this class.
    return provideRoomDatabase(module, contextProvider.get());
  }

  public static DatabaseFactory create(DatabaseModule module, Provider<Context> contextProvider) {
    return new DatabaseFactory(module, contextProvider);
  }

  public static RoomDB provideRoomDatabase(DatabaseModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providesRoomDB(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
