package com.quaderel.app.di;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.quiz.BaseEntityDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies BaseEntityDao via providesBaseEntityDao; ChatUseCaseFactory takes this type as pollDao.
 * Nothing is cached between calls.
 */
public final class PollDaoFactory implements Factory<BaseEntityDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> dbProvider;

  public PollDaoFactory(DatabaseModule module, Provider<RoomDB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public BaseEntityDao get() {
    return providePollDao(module, dbProvider.get());
  }

  public static PollDaoFactory create(DatabaseModule module, Provider<RoomDB> dbProvider) {
    return new PollDaoFactory(module, dbProvider);
  }

  /**
   * A null from the module surfaces here as NullPointerException.
   */
  public static BaseEntityDao providePollDao(DatabaseModule instance, RoomDB db) {
    return Preconditions.checkNotNull(instance.providesInboxThreadDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
