/*
 * Provides ComponentDao by passing a freshly resolved RoomDB to
 * DatabaseModule.providesComponentDao. The factory keeps only the module and the RoomDB provider,
 * and every get() repeats both steps.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.component.ComponentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComponentDaoFactory implements Factory<ComponentDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> roomDbProvider;

  public ComponentDaoFactory(DatabaseModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  @Override
  public ComponentDao get() {
    return provide(module, roomDbProvider.get());
  }

  /**
   * Same arguments and order as the constructor; the provider is stored without being called.
   */
  public static ComponentDaoFactory create(DatabaseModule module, Provider<RoomDB> roomDbProvider) {
    return new ComponentDaoFactory(module, roomDbProvider);
  }

  public static ComponentDao provide(DatabaseModule instance, RoomDB roomDb) {
    // checkNotNull returns the module's DAO unchanged, or throws NullPointerException with this
    // message if the module returned null.
    return Preconditions.checkNotNull(instance.providesComponentDao(roomDb), "Cannot return null from a non-@Nullable @Provides method");
  }
}
