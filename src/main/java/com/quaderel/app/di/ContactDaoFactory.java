/*
 * Supplies a BaseAnswerDao by calling DatabaseModule.providesQuizAnswerDao with a RoomDB taken
 * from dbProvider.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.quiz.BaseAnswerDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactDaoFactory implements Factory<BaseAnswerDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> dbProvider;

  public ContactDaoFactory(DatabaseModule module, Provider<RoomDB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public BaseAnswerDao get() {
    // Nothing is cached here; each call asks dbProvider again and builds through the module.
    return provideContactDao(module, dbProvider.get());
  }

  public static ContactDaoFactory create(DatabaseModule module, Provider<RoomDB> dbProvider) {
    return new ContactDaoFactory(module, dbProvider);
  }

  public static BaseAnswerDao provideContactDao(DatabaseModule instance, RoomDB db) {
    // Static, so the DAO can be obtained from a module and database directly; a null from the
    // module throws NullPointerException.
    return Preconditions.checkNotNull(instance.providesQuizAnswerDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
