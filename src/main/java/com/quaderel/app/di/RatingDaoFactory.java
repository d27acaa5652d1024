package com.quaderel.app.di;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.quiz.FriendDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies FriendDao via providesFriendDao; ChatUseCaseFactory takes this type as ratingDao. The
 * factory stores no DAO.
 */
public final class RatingDaoFactory implements Factory<FriendDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> dbProvider;

  public RatingDaoFactory(DatabaseModule module, Provider<RoomDB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public FriendDao get() {
    return provideRatingDao(module, dbProvider.get());
  }

  public static RatingDaoFactory create(DatabaseModule module, Provider<RoomDB> dbProvider) {
    return new RatingDaoFactory(module, dbProvider);
  }

  /**
   * A null module result throws NullPointerException here.
   */
  public static FriendDao provideRatingDao(DatabaseModule instance, RoomDB db) {
    return Preconditions.checkNotNull(instance.providesFriendDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
