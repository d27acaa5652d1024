/*
 * Obtains a QuizQuestionDao by calling DatabaseModule.providesQuizQuestionDao with the RoomDB from
 * dbProvider.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.quiz.QuizQuestionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies QuizQuestionDao via providesBaseEntityDao; ChatUseCaseFactory takes this type as pollDao.
 * Nothing is cached between calls.
 */
public final class PollDaoFactory implements Factory<QuizQuestionDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> dbProvider;

  public PollDaoFactory(DatabaseModule module, Provider<RoomDB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public QuizQuestionDao get() {
    // dbProvider.get() runs before the module call, so a failure to supply the database surfaces
    // here before any DAO is made.
    return providePollDao(module, dbProvider.get());
  }

  /**
   * Same as the constructor; it only stores the module and provider.
   */
  public static PollDaoFactory create(DatabaseModule module, Provider<RoomDB> dbProvider) {
    return new PollDaoFactory(module, dbProvider);
  }

  public static QuizQuestionDao providePollDao(DatabaseModule instance, RoomDB db) {
    // If providesQuizQuestionDao returns null, this throws NullPointerException with this message
    // rather than passing null on.
    return Preconditions.checkNotNull(instance.providesQuizQuestionDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
