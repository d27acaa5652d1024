package com.quaderel.app.di;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.inbox.InboxThreadUserJoinDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the InboxThreadUserJoinDao binding by delegating to DatabaseModule. It holds nothing
 * beyond its inputs and caches no DAO.
 */
public final class EventDaoFactory implements Factory<InboxThreadUserJoinDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> dbProvider;

  public EventDaoFactory(DatabaseModule module, Provider<RoomDB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public InboxThreadUserJoinDao get() {
    return provideEventDao(module, dbProvider.get());
  }

  public static EventDaoFactory create(DatabaseModule module, Provider<RoomDB> dbProvider) {
    return new EventDaoFactory(module, dbProvider);
  }

  public static InboxThreadUserJoinDao provideEventDao(DatabaseModule instance, RoomDB db) {
    // A null from the module method throws NullPointerException here, so null never reaches an
    // injection site.
    return Preconditions.checkNotNull(instance.providesInboxThreadUserJoinDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
