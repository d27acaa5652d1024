/*
 * Obtains a QuizResultDao by passing the RoomDB from dbProvider to
 * DatabaseModule.providesQuizResultDao.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.quiz.QuizResultDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies QuizResultDao via providesFriendDao; ChatUseCaseFactory takes this type as ratingDao. The
 * factory stores no DAO.
 */
public final class RatingDaoFactory implements Factory<QuizResultDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> dbProvider;

  public RatingDaoFactory(DatabaseModule module, Provider<RoomDB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public QuizResultDao get() {
    // The database is requested from dbProvider on each call before the module runs.
    return provideRatingDao(module, dbProvider.get());
  }

  /**
   * Only stores references; nothing is resolved until get().
   */
  public static RatingDaoFactory create(DatabaseModule module, Provider<RoomDB> dbProvider) {
    return new RatingDaoFactory(module, dbProvider);
  }

  public static QuizResultDao provideRatingDao(DatabaseModule instance, RoomDB db) {
    // Static, so a caller holding a module and database can get the DAO directly; a null from
    // providesQuizResultDao throws NullPointerException.
    return Preconditions.checkNotNull(instance.providesQuizResultDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
