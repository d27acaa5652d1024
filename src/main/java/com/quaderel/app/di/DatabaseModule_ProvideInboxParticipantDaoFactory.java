/*
 * A Dagger Factory that holds the module and a RoomDB provider; each get() takes the database from
 * the provider and passes both to EventDaoFactory.provideEventDao, and create() is a static
 * shorthand for the constructor.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.inbox.InboxThreadUserJoinDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the inbox thread participants DAO through EventDaoFactory.provideEventDao.
 */
public final class DatabaseModule_ProvideInboxParticipantDaoFactory implements Factory<InboxThreadUserJoinDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> dbProvider;

  public DatabaseModule_ProvideInboxParticipantDaoFactory(DatabaseModule module, Provider<RoomDB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public InboxThreadUserJoinDao get() {
    // The database is asked for on each call, not at construction, so the provider decides whether
    // it is shared.
    return EventDaoFactory.provideEventDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideInboxParticipantDaoFactory create(DatabaseModule module, Provider<RoomDB> dbProvider) {
    return new DatabaseModule_ProvideInboxParticipantDaoFactory(module, dbProvider);
  }
}
