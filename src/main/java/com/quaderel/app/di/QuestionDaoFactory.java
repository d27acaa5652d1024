/*
 * Supplies a BaseResponseDao by calling DatabaseModule.providesQuizResponseDao with a RoomDB taken
 * from dbProvider.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.quiz.BaseResponseDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuestionDaoFactory implements Factory<BaseResponseDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> dbProvider;

  public QuestionDaoFactory(DatabaseModule module, Provider<RoomDB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public BaseResponseDao get() {
    // The database provider and module are consulted on every call; the DAO is not stored.
    return provideQuestionDao(module, dbProvider.get());
  }

  public static QuestionDaoFactory create(DatabaseModule module, Provider<RoomDB> dbProvider) {
    return new QuestionDaoFactory(module, dbProvider);
  }

  public static BaseResponseDao provideQuestionDao(DatabaseModule instance, RoomDB db) {
    // Static, so it can run without a factory instance; a null result throws NullPointerException.
    return Preconditions.checkNotNull(instance.providesQuizResponseDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
